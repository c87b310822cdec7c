/*
 * Exposes KeyModule.provide as a Factory of Boolean so that the key-set entry can be supplied
 * through a provider. get boxes the constant returned by the static provide.
 */
package com.evnorix.rbcz.composable.feature.mobility;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobilitySummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MobilitySummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates INSTANCE only when this nested class is first loaded, and creates it
   * once per class loader.
   */
  private static final class InstanceHolder {
    private static final MobilitySummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobilitySummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
