/*
 * Creates ReactivationCancelableViewModel for Dagger from one stored provider. Each get() asks
 * that provider for a reactivation manager and builds a new view model with it through
 * newInstance, with no caching.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.common;

import com.evnorix.rbcz.mobiletoken.ReactivationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReactivationCancelableViewModel_Factory implements Factory<ReactivationCancelableViewModel> {
  private Provider<ReactivationManager> reactivationManagerProvider;

  public ReactivationCancelableViewModel_Factory(
      Provider<ReactivationManager> reactivationManagerProvider) {
    this.reactivationManagerProvider = reactivationManagerProvider;
  }

  @Override
  public ReactivationCancelableViewModel get() {
    // The provider is queried on every call, so its own scoping decides whether view models share
    // one manager.
    return newInstance(reactivationManagerProvider.get());
  }

  public static ReactivationCancelableViewModel newInstance(
      ReactivationManager reactivationManager) {
    return new ReactivationCancelableViewModel(reactivationManager);
  }
}
