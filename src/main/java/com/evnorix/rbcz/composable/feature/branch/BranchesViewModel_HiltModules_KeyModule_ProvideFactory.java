/*
 * Serves KeyModule.provide for BranchesViewModel through the Factory interface, returning the same
 * constant on every get.
 */
package com.evnorix.rbcz.composable.feature.branch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BranchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return BranchesViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder defers creating INSTANCE until first access and guarantees a single creation
  // through class initialization.
  private static final class InstanceHolder {
    private static final BranchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BranchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
