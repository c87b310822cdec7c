/*
 * Wraps KeyModule.provide() as a Factory<Boolean>, so the key-set entry for
 * UdsLoginActivityViewModel can be requested like any other binding.
 */
package com.evnorix.rbcz.composable.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UdsLoginActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true from provide() into Boolean.TRUE, which satisfies the
    // Factory<Boolean> contract.
    return provide();
  }

  public static boolean provide() {
    return UdsLoginActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UdsLoginActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UdsLoginActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
