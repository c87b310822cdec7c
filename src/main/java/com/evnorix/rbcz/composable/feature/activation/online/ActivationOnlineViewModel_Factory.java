/*
 * Builds ActivationOnlineViewModel instances for injection from providers of a context, a session
 * manager and an SdkManager. create and the constructor only store the providers. get resolves all
 * three at call time and forwards them to newInstance, which calls the view model constructor in
 * the same argument order. Nothing is cached, so each get produces a fresh view model.
 */
package com.evnorix.rbcz.composable.feature.activation.online;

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
public final class ActivationOnlineViewModel_Factory implements Factory<ActivationOnlineViewModel> {
  /**
   * Holding a provider rather than a Context defers the lookup until get, and a new lookup happens
   * on each call.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<SdkManager> sdkManagerProvider;

  public ActivationOnlineViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider, Provider<SdkManager> sdkManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public ActivationOnlineViewModel get() {
    // Arguments are evaluated left to right, so a failure in the context provider prevents the
    // other two from being asked at all.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), sdkManagerProvider.get());
  }

  public static ActivationOnlineViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider, Provider<SdkManager> sdkManagerProvider) {
    return new ActivationOnlineViewModel_Factory(contextProvider, sessionManagerProvider, sdkManagerProvider);
  }

  public static ActivationOnlineViewModel newInstance(Context context,
      ISessionManager sessionManager, SdkManager sdkManager) {
    return new ActivationOnlineViewModel(context, sessionManager, sdkManager);
  }
}
