/*
 * Supplies PushNotificationActivateViewModel objects. The constructor stores six providers. get
 * resolves each of them in the order of the view model's constructor parameters and hands the
 * results to the static newInstance, which calls that constructor. newInstance also works on its
 * own when the dependencies are already at hand.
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
public final class PushNotificationActivateViewModel_Factory implements Factory<PushNotificationActivateViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> authProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<SpbRepository> repositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  /**
   * All six parameter types are different, so passing arguments in the wrong order fails to
   * compile instead of wiring the wrong dependency.
   */
  public PushNotificationActivateViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> authProvider,
      Provider<MchClientContext> clientContextProvider,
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

  @Override
  public PushNotificationActivateViewModel get() {
    // Every call resolves all six providers again. If any provider throws, the call ends before
    // the view model's constructor runs.
    return newInstance(contextProvider.get(), authProvider.get(), clientContextProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  /**
   * The method is static, so it can build the view model from ready-made dependencies without any
   * provider.
   */
  public static PushNotificationActivateViewModel newInstance(Context context, PowerAuth auth,
      MchClientContext clientContext, SpbRepository repository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeCertification) {
    return new PushNotificationActivateViewModel(context, auth, clientContext, repository, certificationUseCase, finalizeCertification);
  }
}
