/*
 * Builds ReactivationOtpCodeViewModel for injection from a session manager provider and a
 * reactivation manager provider. The constructor only stores them. get() resolves both on every
 * call and passes them to newInstance, which forwards them to the view model constructor. No
 * instance is reused between calls.
 */
package com.evnorix.rbcz.composable.feature.reactivation;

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
public final class ReactivationOtpCodeViewModel_Factory implements Factory<ReactivationOtpCodeViewModel> {
  private Provider<ISessionManager> sessionManager;

  private Provider<ReactivationManager> reactivationManager;

  public ReactivationOtpCodeViewModel_Factory(Provider<ISessionManager> sessionManager,
      Provider<ReactivationManager> reactivationManager) {
    this.sessionManager = sessionManager;
    this.reactivationManager = reactivationManager;
  }

  @Override
  public ReactivationOtpCodeViewModel get() {
    // The session manager comes first and the reactivation manager second, matching newInstance
    // and the constructor.
    return newInstance(sessionManager.get(), reactivationManager.get());
  }

  /**
   * Usable directly when both managers are already at hand.
   */
  public static ReactivationOtpCodeViewModel newInstance(ISessionManager sessionManager,
      ReactivationManager reactivationManager) {
    return new ReactivationOtpCodeViewModel(sessionManager, reactivationManager);
  }
}
