/*
 * Wraps KeyModule.provide() for PaymentTemplateListViewModel as a Factory of Boolean. get() boxes
 * the result of provideViewModelKey, so every call yields true.
 */
package com.evnorix.rbcz.composable.feature.account.payment.template;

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
    "KotlinInternalInJava",
    "cast"
})
public final class PaymentTemplateListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideViewModelKey();
  }

  public static boolean provideViewModelKey() {
    return PaymentTemplateListViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder on first access to INSTANCE, creating one instance lazily.
  private static final class InstanceHolder {
    private static final PaymentTemplateListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentTemplateListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
