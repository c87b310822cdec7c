/*
 * Builds ReactivationCertificationViewModel instances for injection. The constructor stores one
 * Provider for each dependency. get() pulls a value from each provider and passes them to
 * newInstance, which calls the view model constructor. Nothing is cached, so every get() asks all
 * three providers again.
 */
package com.evnorix.rbcz.composable.feature.reactivation;

import android.content.Context;

import com.dortevik.revelocksdklib.SdkManager;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReactivationCertificationViewModel_Factory implements Factory<ReactivationCertificationViewModel> {
  private Provider<Context> context;

  private Provider<ISessionManager> sessionManager;

  private Provider<SdkManager> sdkManager;

  public ReactivationCertificationViewModel_Factory(Provider<Context> context,
      Provider<ISessionManager> sessionManager,
      Provider<SdkManager> sdkManager) {
    this.context = context;
    this.sessionManager = sessionManager;
    this.sdkManager = sdkManager;
  }

  @Override
  public ReactivationCertificationViewModel get() {
    // The providers are read in the order context, session manager, SDK manager, which matches the
    // view model constructor's parameter order.
    return newInstance(context.get(), sessionManager.get(), sdkManager.get());
  }

  /**
   * Takes already resolved values, so a view model can be built without any Provider.
   */
  public static ReactivationCertificationViewModel newInstance(Context context,
      ISessionManager sessionManager, SdkManager sdkManager) {
    return new ReactivationCertificationViewModel(context, sessionManager, sdkManager);
  }
}
