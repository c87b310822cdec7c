/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so the Dagger graph can obtain
 * PaymentsIntroViewModel's key-set marker through get(). get() boxes the primitive value that
 * provide() returns.
 */
package com.evnorix.rbcz.composable.feature.payment.intro;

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
public final class PaymentsIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Delegates straight to the module method, so the value here is always the one KeyModule
  // returns, which is true.
  public static boolean provide() {
    return PaymentsIntroViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PaymentsIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentsIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
