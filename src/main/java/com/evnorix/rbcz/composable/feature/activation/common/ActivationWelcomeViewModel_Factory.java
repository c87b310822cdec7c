/*
 * Builds ActivationWelcomeViewModel instances from a single session manager provider. create wraps
 * the provider, and get resolves it and passes the value to newInstance, which calls the
 * constructor. Nothing is cached, so each get yields a new view model.
 */
package com.evnorix.rbcz.composable.feature.activation.common;

import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivationWelcomeViewModel_Factory implements Factory<ActivationWelcomeViewModel> {
  private Provider<ISessionManager> sessionManagerProvider;

  public ActivationWelcomeViewModel_Factory(Provider<ISessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static ActivationWelcomeViewModel_Factory create(
      Provider<ISessionManager> sessionManagerProvider) {
    return new ActivationWelcomeViewModel_Factory(sessionManagerProvider);
  }

  @Override
  public ActivationWelcomeViewModel get() {
    // The session manager is looked up on every call, so the view model receives whatever instance
    // the provider returns at that moment.
    return newInstance(sessionManagerProvider.get());
  }

  public static ActivationWelcomeViewModel newInstance(ISessionManager sessionManager) {
    return new ActivationWelcomeViewModel(sessionManager);
  }
}
