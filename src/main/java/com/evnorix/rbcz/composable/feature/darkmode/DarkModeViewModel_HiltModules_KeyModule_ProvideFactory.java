/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so the DarkModeViewModel key-set entry can be
 * produced on request.
 */
package com.evnorix.rbcz.composable.feature.darkmode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DarkModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DarkModeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the JVM creates the single instance once, thread-safely, the first time
   * this nested class is accessed.
   */
  private static final class InstanceHolder {
    private static final DarkModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DarkModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
