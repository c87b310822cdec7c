/*
 * Wraps KeyModule.provide for SpokDeleteRuleCertificationViewModel as a Boolean factory, so the
 * key set entry is supplied through the Factory interface.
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
public final class SpokDeleteRuleCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide into a Boolean.
    return provide();
  }

  // Delegates to the module, so the factory and the module can never disagree on the value.
  public static boolean provide() {
    return SpokDeleteRuleCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SpokDeleteRuleCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpokDeleteRuleCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
