/*
 * Supplies the key set entry for SpokNewRuleCertificationViewModel by wrapping KeyModule.provide
 * as a Boolean factory.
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
public final class SpokNewRuleCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide into a Boolean.
    return provide();
  }

  // Forwards to the module method, so the factory and the module always return the same value.
  public static boolean provide() {
    return SpokNewRuleCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SpokNewRuleCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpokNewRuleCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
