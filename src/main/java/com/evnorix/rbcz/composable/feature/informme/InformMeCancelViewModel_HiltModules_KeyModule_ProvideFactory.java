/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() boxes the constant true that the module
 * returns, and the static provide() forwards to the module without needing an instance.
 */
package com.evnorix.rbcz.composable.feature.informme;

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
    "KotlinInternalInJava",
    "cast"
})
public final class InformMeCancelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return InformMeCancelViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating the single factory instance until the holder is first
  // touched, and the JVM runs that initialization only once even under concurrent access.
  private static final class InstanceHolder {
    private static final InformMeCancelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InformMeCancelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
