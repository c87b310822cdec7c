/*
 * Wraps KeyModule.provide() for AmlCertificationViewModel as a Factory<Boolean>, so the marker
 * entry can be supplied like other bindings.
 */
package com.evnorix.rbcz.composable.feature.amlform;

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
public final class AmlCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing true through autoboxing returns the shared Boolean.TRUE, so repeated calls return
    // identical objects.
    return provide();
  }

  public static boolean provide() {
    return AmlCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AmlCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmlCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
