/*
 * Exposes KeyModule's key-set entry as a Dagger Factory of Boolean. Both get() and the static
 * provide() delegate to KeyModule.provide(), so the value is always true.
 */
package com.evnorix.rbcz.composable.feature.edi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EdiCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return EdiCertificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested class is initialized on first use, so INSTANCE is built once and lazily by the JVM.
   */
  private static final class InstanceHolder {
    private static final EdiCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EdiCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
