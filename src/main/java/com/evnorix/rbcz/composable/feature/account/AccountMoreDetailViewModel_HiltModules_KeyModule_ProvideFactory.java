/*
 * Exposes the key-set entry of AccountMoreDetailViewModel_HiltModules.KeyModule as a Factory of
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
public final class AccountMoreDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide, so the result is always Boolean true.
    return provide();
  }

  public static boolean provide() {
    // Delegates so the value is defined once, in KeyModule.
    return AccountMoreDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AccountMoreDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountMoreDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
