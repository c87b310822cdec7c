/*
 * Builds InformMeEditCertificationViewModel instances from six Provider handles. It takes the same
 * dependency types as the cancel screen's factory, in the same order. The handles are stored
 * without resolving them; get() resolves each one and passes the results to the static
 * newInstance, which calls the view model's constructor. create() wraps the public constructor,
 * and newInstance serves callers that already hold every dependency.
 */
package com.evnorix.rbcz.composable.feature.informme;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AlertsRepository;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InformMeEditCertificationViewModel_Factory implements Factory<InformMeEditCertificationViewModel> {
  // The handles stay lazy, so no dependency is created until a view model is requested through
  // get().
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AlertsRepository> alertsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Assignment only; the providers are neither checked nor called here, so a bad handle fails
  // later, inside get().
  public InformMeEditCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  // The static form of the constructor, taking the same six providers in the same order.
  public static InformMeEditCertificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new InformMeEditCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, alertsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  // Each call resolves all six providers once, left to right, and yields a new view model. A null
  // handle throws NullPointerException at its get() call, before the view model is built.
  @Override
  public InformMeEditCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), alertsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Parameters must stay in the constructor's order, since the dependency types are passed through
  // by position to InformMeEditCertificationViewModel.
  public static InformMeEditCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, AlertsRepository alertsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new InformMeEditCertificationViewModel(context, powerAuth, mchClientContext, alertsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
