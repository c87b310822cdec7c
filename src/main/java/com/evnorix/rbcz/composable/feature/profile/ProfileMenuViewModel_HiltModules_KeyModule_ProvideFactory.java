/*
 * Dagger factory that supplies ProfileMenuViewModel's key-set entry. get() boxes provide(), which
 * forwards to KeyModule.provide() and so always yields true.
 */
package com.evnorix.rbcz.composable.feature.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ProfileMenuViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: this instance is built only on the first initialization of
     * InstanceHolder.
     */
    private static final ProfileMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
