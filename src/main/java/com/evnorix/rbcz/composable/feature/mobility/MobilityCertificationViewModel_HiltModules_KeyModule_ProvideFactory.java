/*
 * Turns the MobilityCertificationViewModel key-set flag into a Dagger Factory of Boolean. get()
 * boxes what proxyProvideKey returns, always true via KeyModule.provideLazyClassKey.
 */
package com.evnorix.rbcz.composable.feature.mobility;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobilityCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvideKey();
  }

  /**
   * Static delegation that needs no instance of this class.
   */
  public static boolean proxyProvideKey() {
    return MobilityCertificationViewModel_HiltModules.KeyModule.provideLazyClassKey();
  }

  private static final class InstanceHolder {
    private static final MobilityCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobilityCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
