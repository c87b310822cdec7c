/*
 * Creates DeviceActivationDeleteViewModel instances for Dagger. The constructor stores six
 * providers. Each get() call pulls one value from every provider and passes the six results to the
 * static newInstance, which calls the view model's constructor. The argument order in get(),
 * newInstance and the view model constructor must stay aligned. All six parameter types differ, so
 * a mismatch fails to compile rather than silently swapping values.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.delete;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.MobileTokenRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification;
import com.evnorix.rbcz.mobiletoken.PowerAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceActivationDeleteViewModel_Factory implements Factory<DeviceActivationDeleteViewModel> {
  /**
   * Providers are held instead of resolved values, so dependencies are looked up only when get()
   * runs. Whether two calls share an instance depends on each provider's own binding, not on this
   * class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<MobileTokenRepository> repositoryProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never triggers
   * dependency creation.
   */
  public DeviceActivationDeleteViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<MobileTokenRepository> repositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeCertificationProvider = finalizeCertificationProvider;
  }

  @Override
  public DeviceActivationDeleteViewModel get() {
    // Calls the six providers left to right in the order listed here. If one throws, the later
    // providers are not called and no view model is created.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  /**
   * Lets a caller construct the view model from explicit arguments without going through
   * providers. It adds no checks of its own; arguments pass straight to the constructor.
   */
  public static DeviceActivationDeleteViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext clientContext, MobileTokenRepository repository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeCertification) {
    return new DeviceActivationDeleteViewModel(context, powerAuth, clientContext, repository, certificationUseCase, finalizeCertification);
  }
}
