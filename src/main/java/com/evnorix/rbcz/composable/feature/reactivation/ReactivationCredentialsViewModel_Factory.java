/*
 * Creates ReactivationCredentialsViewModel for injection from a single ReactivationManager
 * provider. create() wraps the provider in a new factory. get() reads the provider on every call
 * and passes the result to newInstance, which calls the view model constructor directly.
 * newInstance can also be called with a manager the caller already holds.
 */
package com.evnorix.rbcz.composable.feature.reactivation;

import com.evnorix.rbcz.mobiletoken.ReactivationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReactivationCredentialsViewModel_Factory implements Factory<ReactivationCredentialsViewModel> {
  /**
   * The provider is stored rather than resolved here, so the manager is looked up only when get()
   * runs.
   */
  private final Provider<ReactivationManager> reactivationManager;

  public ReactivationCredentialsViewModel_Factory(
      Provider<ReactivationManager> reactivationManager) {
    this.reactivationManager = reactivationManager;
  }

  public static ReactivationCredentialsViewModel_Factory create(
      Provider<ReactivationManager> reactivationManager) {
    return new ReactivationCredentialsViewModel_Factory(reactivationManager);
  }

  @Override
  public ReactivationCredentialsViewModel get() {
    // Each call builds a new view model; no instance is kept between calls.
    return newInstance(reactivationManager.get());
  }

  public static ReactivationCredentialsViewModel newInstance(
      ReactivationManager reactivationManager) {
    return new ReactivationCredentialsViewModel(reactivationManager);
  }
}
