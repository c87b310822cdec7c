/*
 * Wraps KeyModule.provide() in a Factory<Boolean>: get() returns the boxed constant true, and the
 * static provide() calls the module directly.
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
public final class InformMeEditCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return InformMeEditCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // The single instance is built when this holder class is first initialized, which the JVM does
  // at most once, so creation is deferred until first use.
  private static final class InstanceHolder {
    private static final InformMeEditCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InformMeEditCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
