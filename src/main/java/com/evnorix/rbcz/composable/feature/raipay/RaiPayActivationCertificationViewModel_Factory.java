/*
 * Builds RaiPayActivationCertificationViewModel from six injected dependencies. The constructor
 * stores one Provider for each dependency. Each get() call resolves all six and passes them to
 * newInstance(), so every call makes a new ViewModel. The ViewModel receives whatever instances
 * the providers return at that moment, and the factory itself caches nothing. newInstance() can
 * also be called directly when the dependencies are already at hand.
 */
package com.evnorix.rbcz.composable.feature.raipay;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.RaiPayRepository;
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
public final class RaiPayActivationCertificationViewModel_Factory implements Factory<RaiPayActivationCertificationViewModel> {
  /**
   * Providers are kept rather than resolved values, so each dependency is looked up when get()
   * runs, not when the factory is built.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<RaiPayRepository> repositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  public RaiPayActivationCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<RaiPayRepository> repositoryProvider,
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
  public RaiPayActivationCertificationViewModel get() {
    // Providers are called left to right. If an early one throws, the later ones are never
    // resolved and no ViewModel is created.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  /**
   * Static, so the ViewModel can be built without a factory instance; the arguments go straight to
   * the constructor in the same order.
   */
  public static RaiPayActivationCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext clientContext, RaiPayRepository repository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeCertification) {
    return new RaiPayActivationCertificationViewModel(context, powerAuth, clientContext, repository, certificationUseCase, finalizeCertification);
  }
}
