/*
 * Wraps KeyModule.provide() for BranchPickerViewModel as a Factory<Boolean>, so the key-set entry
 * can be requested like other bindings.
 */
package com.evnorix.rbcz.composable.common.dialog.branches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BranchPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE, which satisfies the Factory<Boolean>
    // contract.
    return provide();
  }

  public static boolean provide() {
    return BranchPickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BranchPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BranchPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
