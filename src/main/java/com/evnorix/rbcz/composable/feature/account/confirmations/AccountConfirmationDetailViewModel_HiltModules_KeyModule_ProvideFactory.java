/*
 * Supplies the key-set entry for AccountConfirmationDetailViewModel as a Factory<Boolean>. get()
 * boxes the result of provide(), which delegates to KeyModule.provide() and so always yields true.
 */
package com.evnorix.rbcz.composable.feature.account.confirmations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountConfirmationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static, so callers can read the value without an instance of this factory.
   */
  public static boolean provide() {
    return AccountConfirmationDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AccountConfirmationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountConfirmationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
