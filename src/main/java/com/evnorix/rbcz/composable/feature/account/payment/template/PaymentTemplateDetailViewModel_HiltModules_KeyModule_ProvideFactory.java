/*
 * Exposes the KeyModule's boolean for PaymentTemplateDetailViewModel as a Factory. get() boxes the
 * primitive result of provideViewModelKey, which delegates to KeyModule.provide() and is always
 * true.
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
public final class PaymentTemplateDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideViewModelKey();
  }

  public static boolean provideViewModelKey() {
    return PaymentTemplateDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Initialized by the JVM only when INSTANCE is first read, so the single instance is created
  // lazily and exactly once.
  private static final class InstanceHolder {
    private static final PaymentTemplateDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentTemplateDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
