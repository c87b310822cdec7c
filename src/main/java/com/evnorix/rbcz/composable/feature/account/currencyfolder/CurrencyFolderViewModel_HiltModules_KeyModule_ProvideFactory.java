/*
 * Wraps KeyModule.provide() for CurrencyFolderViewModel as a Factory<Boolean>; get() boxes the
 * primitive result, which is always true.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrencyFolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static forwarder to KeyModule.provide(), usable without an instance of this factory.
   */
  public static boolean provide() {
    return CurrencyFolderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CurrencyFolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrencyFolderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
