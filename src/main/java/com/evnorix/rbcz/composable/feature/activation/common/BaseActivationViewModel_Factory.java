/*
 * Builds BaseActivationViewModel instances from providers of a context, a session manager and an
 * SdkManager. get resolves all three at call time and passes them to newInstance, which calls the
 * constructor. Callers that already hold the dependencies can call newInstance directly and skip
 * the providers. Each get returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.activation.common;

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
public final class BaseActivationViewModel_Factory implements Factory<BaseActivationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<SdkManager> sdkManagerProvider;

  /**
   * The constructor only stores the providers and queries none of them, so building the factory
   * does not resolve any dependency.
   */
  public BaseActivationViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<SdkManager> sdkManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  @Override
  public BaseActivationViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), sdkManagerProvider.get());
  }

  public static BaseActivationViewModel newInstance(Context context, ISessionManager sessionManager,
      SdkManager sdkManager) {
    return new BaseActivationViewModel(context, sessionManager, sdkManager);
  }
}
