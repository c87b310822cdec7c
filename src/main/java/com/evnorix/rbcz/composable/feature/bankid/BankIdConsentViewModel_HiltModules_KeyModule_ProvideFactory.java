/*
 * Exposes the key module's provide method as a Factory of Boolean. The static provide and the
 * instance get both forward to KeyModule.provide, so each call returns true and nothing is cached
 * or shared.
 */
package com.evnorix.rbcz.composable.feature.bankid;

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
public final class BankIdConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean for the Factory contract.
    return provide();
  }

  public static boolean provide() {
    return BankIdConsentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BankIdConsentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankIdConsentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
