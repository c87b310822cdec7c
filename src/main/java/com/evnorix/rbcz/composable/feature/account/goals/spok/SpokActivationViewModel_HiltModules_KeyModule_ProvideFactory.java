/*
 * Exposes KeyModule.provide for SpokActivationViewModel through the Factory interface, so the key
 * set entry can be supplied like any other dependency.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpokActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide into a Boolean.
    return provide();
  }

  // Delegates to the module, so a change to the module's return value is picked up here without
  // edits.
  public static boolean provide() {
    return SpokActivationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SpokActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpokActivationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
