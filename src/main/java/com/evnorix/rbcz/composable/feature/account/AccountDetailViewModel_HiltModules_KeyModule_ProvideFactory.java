/*
 * Exposes the key-set entry from AccountDetailViewModel_HiltModules.KeyModule as a Factory of
 * Boolean.
 */
package com.evnorix.rbcz.composable.feature.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive returned by the static provide, so every call returns Boolean true.
    return provide();
  }

  public static boolean provide() {
    // Delegates instead of repeating the literal, so the value is defined only in KeyModule.
    return AccountDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AccountDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
