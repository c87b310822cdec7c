/*
 * Turns KeyModule.provide() into a Factory<Boolean>: get() boxes the constant true, and the static
 * provide() calls the module without an instance.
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
public final class InformMeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return InformMeViewModel_HiltModules.KeyModule.provide();
  }

  // The single instance is created when this holder class is first initialized, which the JVM runs
  // at most once, so the instance is built lazily.
  private static final class InstanceHolder {
    private static final InformMeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InformMeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
