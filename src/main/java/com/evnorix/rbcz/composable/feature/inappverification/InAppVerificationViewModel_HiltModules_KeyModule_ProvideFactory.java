/*
 * Adapts KeyModule.provide for InAppVerificationViewModel into a Factory of Boolean. Each get call
 * boxes the constant true.
 */
package com.evnorix.rbcz.composable.feature.inappverification;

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
public final class InAppVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return InAppVerificationViewModel_HiltModules.KeyModule.provide();
  }

  // Built once, when InstanceHolder is first initialized. The factory has no state, so one shared
  // instance serves all callers.
  private static final class InstanceHolder {
    private static final InAppVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
