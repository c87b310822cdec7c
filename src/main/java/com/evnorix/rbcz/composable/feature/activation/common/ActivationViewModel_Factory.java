/*
 * Builds ActivationViewModel instances for injection. It holds one provider per constructor
 * argument and resolves them only when an instance is requested. create wraps the three providers.
 * get pulls a context, a session manager and an SdkManager from them and passes the values to
 * newInstance, which calls the constructor. Nothing is cached, so each get yields a new view
 * model.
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
public final class ActivationViewModel_Factory implements Factory<ActivationViewModel> {
  /**
   * Providers are stored instead of values, so each dependency is looked up at the moment get
   * runs, not when the factory is built.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<SdkManager> sdkManagerProvider;

  public ActivationViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider, Provider<SdkManager> sdkManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  public static ActivationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider, Provider<SdkManager> sdkManagerProvider) {
    return new ActivationViewModel_Factory(contextProvider, sessionManagerProvider, sdkManagerProvider);
  }

  @Override
  public ActivationViewModel get() {
    // Java evaluates arguments left to right, so the context is fetched first and the SdkManager
    // last. If any provider throws, the later ones are not consulted and no view model is built.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), sdkManagerProvider.get());
  }

  public static ActivationViewModel newInstance(Context context, ISessionManager sessionManager,
      SdkManager sdkManager) {
    return new ActivationViewModel(context, sessionManager, sdkManager);
  }
}
