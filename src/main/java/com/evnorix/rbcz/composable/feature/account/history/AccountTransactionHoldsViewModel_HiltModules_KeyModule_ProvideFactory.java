/*
 * Provides the key-set flag for AccountTransactionHoldsViewModel by delegating to
 * KeyModule.provide, which returns true on every call.
 */
package com.evnorix.rbcz.composable.feature.account.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountTransactionHoldsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to match Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return AccountTransactionHoldsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Lazily created single instance: the JVM runs this initialiser once, when InstanceHolder is
     * first loaded.
     */
    private static final AccountTransactionHoldsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountTransactionHoldsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
