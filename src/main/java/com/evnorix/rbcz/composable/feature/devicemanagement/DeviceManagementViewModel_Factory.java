/*
 * Builds DeviceManagementViewModel objects for the dependency graph from four providers: a
 * GetMobileTokenListUseCase, an ISessionManager, an MchClientContext and a PreferencesProvider.
 * The constructor or the static create method only stores the providers. Each get call then asks
 * every provider for one value and passes the four values to newInstance, which calls the view
 * model constructor. Callers that already hold the objects can call newInstance directly and skip
 * the providers.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.composable.feature.devicemanagement.usecase.GetMobileTokenListUseCase;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceManagementViewModel_Factory implements Factory<DeviceManagementViewModel> {
  private Provider<GetMobileTokenListUseCase> useCaseProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<PreferencesProvider> preferencesProvider;

  /**
   * Nothing is resolved here, so no dependency is created until get runs. Each parameter keeps the
   * position its value has in newInstance.
   */
  public DeviceManagementViewModel_Factory(Provider<GetMobileTokenListUseCase> useCaseProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.clientContextProvider = clientContextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceManagementViewModel get() {
    // The providers are queried left to right, once per call, and every call builds a new view
    // model. Whether the four arguments are shared between calls depends on each provider's own
    // scope.
    return newInstance(useCaseProvider.get(), sessionManagerProvider.get(), clientContextProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry that does the same as the constructor.
   */
  public static DeviceManagementViewModel_Factory create(
      Provider<GetMobileTokenListUseCase> useCaseProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    return new DeviceManagementViewModel_Factory(useCaseProvider, sessionManagerProvider, clientContextProvider, preferencesProvider);
  }

  public static DeviceManagementViewModel newInstance(GetMobileTokenListUseCase useCase,
      ISessionManager sessionManager, MchClientContext clientContext,
      PreferencesProvider preferences) {
    // Arguments pass through in the order the view model constructor declares them.
    return new DeviceManagementViewModel(useCase, sessionManager, clientContext, preferences);
  }
}
