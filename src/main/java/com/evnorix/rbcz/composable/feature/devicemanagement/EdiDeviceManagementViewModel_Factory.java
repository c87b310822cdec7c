/*
 * Builds EdiDeviceManagementViewModel objects from four providers: a GetMobileTokenListUseCase, an
 * ISessionManager, an EdiAppActivationManager and an MchClientContext. The stored providers are
 * only read inside get, which takes one value from each and forwards them to the static
 * newInstance. newInstance is the single place that calls the view model constructor, so code
 * holding ready objects can use it without providers.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.composable.feature.devicemanagement.usecase.GetMobileTokenListUseCase;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.activation.EdiAppActivationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EdiDeviceManagementViewModel_Factory implements Factory<EdiDeviceManagementViewModel> {
  private Provider<GetMobileTokenListUseCase> useCaseProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<EdiAppActivationManager> activationManagerProvider;

  private Provider<MchClientContext> clientContextProvider;

  /**
   * Only stores the four providers; no dependency is requested until get is called.
   */
  public EdiDeviceManagementViewModel_Factory(Provider<GetMobileTokenListUseCase> useCaseProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<EdiAppActivationManager> activationManagerProvider,
      Provider<MchClientContext> clientContextProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.clientContextProvider = clientContextProvider;
  }

  public static EdiDeviceManagementViewModel_Factory create(
      Provider<GetMobileTokenListUseCase> useCaseProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<EdiAppActivationManager> activationManagerProvider,
      Provider<MchClientContext> clientContextProvider) {
    // Static equivalent of the constructor with the same parameter order.
    return new EdiDeviceManagementViewModel_Factory(useCaseProvider, sessionManagerProvider, activationManagerProvider, clientContextProvider);
  }

  @Override
  public EdiDeviceManagementViewModel get() {
    // Every call builds a fresh view model and queries each provider once, in the order shown. The
    // activation manager is fetched third, matching its position in the constructor.
    return newInstance(useCaseProvider.get(), sessionManagerProvider.get(), activationManagerProvider.get(), clientContextProvider.get());
  }

  public static EdiDeviceManagementViewModel newInstance(GetMobileTokenListUseCase useCase,
      ISessionManager sessionManager, EdiAppActivationManager activationManager,
      MchClientContext clientContext) {
    // The argument order here must stay in step with EdiDeviceManagementViewModel's constructor.
    return new EdiDeviceManagementViewModel(useCase, sessionManager, activationManager, clientContext);
  }
}
