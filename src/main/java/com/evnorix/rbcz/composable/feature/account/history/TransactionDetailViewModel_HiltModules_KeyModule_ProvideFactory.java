/*
 * Supplies the key-set entry for TransactionDetailViewModel by delegating to KeyModule.provide,
 * which always yields true.
 */
package com.evnorix.rbcz.composable.feature.account.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The result is autoboxed to Boolean for the Factory interface.
    return provide();
  }

  public static boolean provide() {
    return TransactionDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Single shared instance, created once when InstanceHolder is first initialised.
     */
    private static final TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
