/*
 * Exposes KeyModule.provide for EsgTransactionHistoryViewModel as a Factory of Boolean. The get
 * method autoboxes the constant true, so every call returns Boolean.TRUE.
 */
package com.evnorix.rbcz.composable.feature.esg;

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
public final class EsgTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return EsgTransactionHistoryViewModel_HiltModules.KeyModule.provide();
  }

  // Created once, when the JVM first initializes InstanceHolder. The factory holds no state, so
  // one instance can serve every caller.
  private static final class InstanceHolder {
    private static final EsgTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EsgTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
