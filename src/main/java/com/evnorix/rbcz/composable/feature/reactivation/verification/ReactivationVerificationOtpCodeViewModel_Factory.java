/*
 * Creates ReactivationVerificationOtpCodeViewModel for Dagger. The constructor keeps two
 * providers, and each get() pulls a fresh session manager and reactivation manager from them and
 * passes both to newInstance, which calls the view model constructor directly. Nothing is cached
 * here, so every get() yields a new view model.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification;

import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.ReactivationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReactivationVerificationOtpCodeViewModel_Factory implements Factory<ReactivationVerificationOtpCodeViewModel> {
  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<ReactivationManager> reactivationManagerProvider;

  public ReactivationVerificationOtpCodeViewModel_Factory(Provider<ISessionManager> sessionManagerProvider,
      Provider<ReactivationManager> reactivationManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.reactivationManagerProvider = reactivationManagerProvider;
  }

  @Override
  public ReactivationVerificationOtpCodeViewModel get() {
    // The session manager is fetched before the reactivation manager, matching the constructor's
    // parameter order.
    return newInstance(sessionManagerProvider.get(), reactivationManagerProvider.get());
  }

  /**
   * Static so that code holding ready dependencies can build the view model without going through
   * the providers.
   */
  public static ReactivationVerificationOtpCodeViewModel newInstance(
      ISessionManager sessionManager, ReactivationManager reactivationManager) {
    return new ReactivationVerificationOtpCodeViewModel(sessionManager, reactivationManager);
  }
}
