/*
 * Dagger factory for ProfileAvatarAdjustViewModel's key-set entry. get() boxes the result of
 * provide(), which calls KeyModule.provide() and is always true.
 */
package com.evnorix.rbcz.composable.feature.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileAvatarAdjustViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ProfileAvatarAdjustViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The single instance is created lazily, when InstanceHolder is first initialized.
     */
    private static final ProfileAvatarAdjustViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileAvatarAdjustViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
