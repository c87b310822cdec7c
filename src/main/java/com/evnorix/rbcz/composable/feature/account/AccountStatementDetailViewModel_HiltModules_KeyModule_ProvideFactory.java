/*
 * Offers the key-set entry of AccountStatementDetailViewModel_HiltModules.KeyModule as a Factory
 * of Boolean.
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
public final class AccountStatementDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive returned by provide, so each call gives Boolean true.
    return provide();
  }

  public static boolean provide() {
    // Delegates so the constant lives only in KeyModule.
    return AccountStatementDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AccountStatementDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountStatementDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
