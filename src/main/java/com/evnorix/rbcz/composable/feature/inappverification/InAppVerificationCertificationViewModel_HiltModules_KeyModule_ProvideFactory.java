/*
 * Wraps KeyModule.provide for InAppVerificationCertificationViewModel as a Factory of Boolean. The
 * get method autoboxes the constant true, so it always returns Boolean.TRUE.
 */
package com.evnorix.rbcz.composable.feature.inappverification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppVerificationCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return InAppVerificationCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes InstanceHolder lazily and only once, so the stateless factory instance is
  // created the first time the holder is touched.
  private static final class InstanceHolder {
    private static final InAppVerificationCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppVerificationCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
