/*
 * Exposes the constant from TermDepositStep1ViewModel_HiltModules.KeyModule.provide as a
 * Factory<Boolean>, supplying the key-set entry. It stores nothing: get delegates to the static
 * provide, which delegates to the module.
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
public final class TermDepositStep1ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return TermDepositStep1ViewModel_HiltModules.KeyModule.provide();
  }

  // Lazily created single instance, initialized on first access to this holder class.
  private static final class InstanceHolder {
    private static final TermDepositStep1ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermDepositStep1ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
