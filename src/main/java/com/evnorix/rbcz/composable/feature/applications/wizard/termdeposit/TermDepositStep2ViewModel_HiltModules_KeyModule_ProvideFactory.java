/*
 * Turns TermDepositStep2ViewModel_HiltModules.KeyModule.provide into a Factory<Boolean> for the
 * key-set entry. It has no state: get boxes the constant, and provide forwards to the module
 * method.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit;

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
public final class TermDepositStep2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return TermDepositStep2ViewModel_HiltModules.KeyModule.provide();
  }

  // Holds the single shared instance, built lazily when the JVM initializes this holder class.
  private static final class InstanceHolder {
    private static final TermDepositStep2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermDepositStep2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
