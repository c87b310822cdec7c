/*
 * Creates FirstLoginGreetingsViewModel from a single ISessionManager dependency, held as a
 * Provider until get is called. The create method wraps the provider, get resolves it and
 * delegates to newInstance, and newInstance calls the constructor. Each get call yields a new view
 * model.
 */
package com.evnorix.rbcz.composable.feature.greetings;

import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirstLoginGreetingsViewModel_Factory implements Factory<FirstLoginGreetingsViewModel> {
  private Provider<ISessionManager> sessionManagerProvider;

  public FirstLoginGreetingsViewModel_Factory(Provider<ISessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static FirstLoginGreetingsViewModel_Factory create(
      Provider<ISessionManager> sessionManagerProvider) {
    return new FirstLoginGreetingsViewModel_Factory(sessionManagerProvider);
  }

  // The session manager is fetched from the provider on every call, not once when the factory is
  // constructed.
  @Override
  public FirstLoginGreetingsViewModel get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static FirstLoginGreetingsViewModel newInstance(ISessionManager sessionManager) {
    return new FirstLoginGreetingsViewModel(sessionManager);
  }
}
