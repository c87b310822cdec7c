/*
 * Dagger factory that builds ProfileAvatarAdjustViewModel from an Android Context and a
 * TrtManager, each supplied by a Provider. get() resolves both providers and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.evnorix.rbcz.composable.feature.profile;

import android.content.Context;

import com.evnorix.rbcz.composable.feature.tracking.TrtManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileAvatarAdjustViewModel_Factory implements Factory<ProfileAvatarAdjustViewModel> {
  private Provider<Context> contextProvider;

  private Provider<TrtManager> managerProvider;

  public ProfileAvatarAdjustViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrtManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ProfileAvatarAdjustViewModel get() {
    // Both providers are resolved anew on every call, so each call builds a separate view model.
    // Whether the Context and TrtManager are shared depends on their providers' scopes.
    return newInstance(contextProvider.get(), managerProvider.get());
  }

  /**
   * The parameters have distinct types, so reordering them is caught at compile time.
   */
  public static ProfileAvatarAdjustViewModel newInstance(Context context, TrtManager trtManager) {
    return new ProfileAvatarAdjustViewModel(context, trtManager);
  }
}
