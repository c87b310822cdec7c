/*
 * Creates ReactivationVerificationViewModel for Dagger. The three stored providers are each asked
 * for a value on every get(), in the order Context, reactivation manager, session manager, and the
 * results go straight to the view model constructor via newInstance. No instance is kept, so
 * repeated calls give separate view models.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification;

import android.content.Context;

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
public final class ReactivationVerificationViewModel_Factory implements Factory<ReactivationVerificationViewModel> {
  /**
   * Supplies the Context that becomes the view model's first constructor argument.
   */
  private Provider<Context> contextProvider;

  private Provider<ReactivationManager> reactivationManagerProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  public ReactivationVerificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<ReactivationManager> reactivationManagerProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.reactivationManagerProvider = reactivationManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ReactivationVerificationViewModel get() {
    // The argument order here must match newInstance and the constructor, since two of the three
    // types would not catch a swap between similar parameters.
    return newInstance(contextProvider.get(), reactivationManagerProvider.get(), sessionManagerProvider.get());
  }

  public static ReactivationVerificationViewModel newInstance(Context context,
      ReactivationManager reactivationManager, ISessionManager sessionManager) {
    return new ReactivationVerificationViewModel(context, reactivationManager, sessionManager);
  }
}
