/*
 * Exposes KeyModule.provide for SpokEditRuleCertificationViewModel as a Boolean factory, so the
 * key set entry can be supplied through the Factory interface.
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
public final class SpokEditRuleCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide into a Boolean.
    return provide();
  }

  // Delegates to the module, so any change to the module's return value flows through here.
  public static boolean provide() {
    return SpokEditRuleCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SpokEditRuleCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpokEditRuleCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
