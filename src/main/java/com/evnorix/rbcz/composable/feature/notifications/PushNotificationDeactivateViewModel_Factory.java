/*
 * Builds PushNotificationDeactivateViewModel from the same six dependency types as the activate
 * flow. The constructor, or create, stores the providers. get calls each provider and forwards the
 * results to newInstance, and newInstance runs the view model's constructor. The factory keeps no
 * other state, so repeated get calls yield separate view models.
 */
package com.evnorix.rbcz.composable.feature.notifications;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.SpbRepository;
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
public final class PushNotificationDeactivateViewModel_Factory implements Factory<PushNotificationDeactivateViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> authProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<SpbRepository> repositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  /**
   * The six types are pairwise distinct, so reordering the arguments breaks compilation rather
   * than silently swapping dependencies.
   */
  public PushNotificationDeactivateViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> authProvider, Provider<MchClientContext> clientContextProvider,
      Provider<SpbRepository> repositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeCertificationProvider) {
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeCertificationProvider = finalizeCertificationProvider;
  }

  /**
   * This static entry point returns a new factory on every call, so two calls give two independent
   * factories over the same providers.
   */
  public static PushNotificationDeactivateViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> authProvider,
      Provider<MchClientContext> clientContextProvider, Provider<SpbRepository> repositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeCertificationProvider) {
    return new PushNotificationDeactivateViewModel_Factory(contextProvider, authProvider, clientContextProvider, repositoryProvider, certificationUseCaseProvider, finalizeCertificationProvider);
  }

  @Override
  public PushNotificationDeactivateViewModel get() {
    // The providers are read left to right: context, auth, client context, repository,
    // certification use case, then the finalize step. An exception from any of them stops
    // construction.
    return newInstance(contextProvider.get(), authProvider.get(), clientContextProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  /**
   * Static construction path that needs no providers. It passes its arguments straight to the view
   * model's constructor in the same order.
   */
  public static PushNotificationDeactivateViewModel newInstance(Context context, PowerAuth auth,
      MchClientContext clientContext, SpbRepository repository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeCertification) {
    return new PushNotificationDeactivateViewModel(context, auth, clientContext, repository, certificationUseCase, finalizeCertification);
  }
}
