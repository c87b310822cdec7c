/*
 * Creates DeviceActivationCertificationViewModel objects from six providers: an Android Context, a
 * PowerAuth, an MchClientContext, a MobileTokenRepository, a CertificationUseCase and a
 * FinalizeMTokenCertification. The constructor and the static create method only keep the
 * providers. Each get call resolves all six in constructor order and hands them to newInstance,
 * the one method that constructs the view model. newInstance can also be called directly with
 * already built objects.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation;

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
public final class DeviceActivationCertificationViewModel_Factory implements Factory<DeviceActivationCertificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> authProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<MobileTokenRepository> repositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  /**
   * Keeps the six providers unresolved, so building the factory has no cost and creates no
   * dependencies.
   */
  public DeviceActivationCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> authProvider, Provider<MchClientContext> clientContextProvider,
      Provider<MobileTokenRepository> repositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeCertificationProvider) {
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeCertificationProvider = finalizeCertificationProvider;
  }

  public static DeviceActivationCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> authProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<MobileTokenRepository> repositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeCertificationProvider) {
    // Static alternative to the constructor; it forwards the providers in the same order.
    return new DeviceActivationCertificationViewModel_Factory(contextProvider, authProvider, clientContextProvider, repositoryProvider, certificationUseCaseProvider, finalizeCertificationProvider);
  }

  @Override
  public DeviceActivationCertificationViewModel get() {
    // One call yields one new view model and one get on each provider, left to right. Because
    // Context is the first value read, it is also the first argument passed.
    return newInstance(contextProvider.get(), authProvider.get(), clientContextProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  public static DeviceActivationCertificationViewModel newInstance(Context context, PowerAuth auth,
      MchClientContext clientContext, MobileTokenRepository repository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeCertification) {
    // Six positional arguments, all of distinct types, passed straight through in the order the
    // view model constructor declares them.
    return new DeviceActivationCertificationViewModel(context, auth, clientContext, repository, certificationUseCase, finalizeCertification);
  }
}
