/*
 * Wraps AddAddressFormViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, so get()
 * returns the boxed true for the view model's key set entry.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddAddressFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AddAddressFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Its static INSTANCE is created only when this nested class is first loaded, following Java's
   * class initialization rules.
   */
  private static final class InstanceHolder {
    private static final AddAddressFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddAddressFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
