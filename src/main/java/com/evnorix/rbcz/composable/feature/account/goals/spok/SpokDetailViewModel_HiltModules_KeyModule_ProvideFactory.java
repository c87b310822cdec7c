/*
 * Provides the key set entry for SpokDetailViewModel by wrapping KeyModule.provide in a Boolean
 * factory.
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
public final class SpokDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide.
    return provide();
  }

  // Forwards to the module method, so the factory always matches the module's value.
  public static boolean provide() {
    return SpokDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SpokDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpokDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
