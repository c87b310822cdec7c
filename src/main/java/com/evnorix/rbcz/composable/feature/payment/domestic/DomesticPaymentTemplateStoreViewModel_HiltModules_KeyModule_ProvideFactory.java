/*
 * Adapts KeyModule.provide to a Dagger Factory of Boolean: get calls the static provide, which
 * returns the module's constant true.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DomesticPaymentTemplateStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DomesticPaymentTemplateStoreViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, on first access to the holder class, and the JVM's class initialization makes
     * that creation thread-safe.
     */
    private static final DomesticPaymentTemplateStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DomesticPaymentTemplateStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
