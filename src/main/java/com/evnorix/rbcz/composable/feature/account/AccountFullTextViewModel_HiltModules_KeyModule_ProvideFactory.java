/*
 * Wraps KeyModule.provide of AccountFullTextViewModel_HiltModules as a Factory of Boolean for the
 * key set.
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
public final class AccountFullTextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result, so each call yields Boolean true.
    return provide();
  }

  public static boolean provide() {
    // Delegates so the value lives only in KeyModule and cannot drift between the two classes.
    return AccountFullTextViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AccountFullTextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountFullTextViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
