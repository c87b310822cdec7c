/*
 * Builds InformMeCancelViewModel instances for the dependency graph. Six Provider handles are
 * stored when the factory is made, and they are resolved only when get() runs. get() pulls one
 * value from each provider and hands them to newInstance, which calls the view model's constructor
 * in one fixed argument order. The public constructor and create() give the same factory, and
 * newInstance can also be called directly with dependencies that are already built.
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
public final class InformMeCancelViewModel_Factory implements Factory<InformMeCancelViewModel> {
  // The providers are kept unresolved, so building the factory does not build any dependency; each
  // one is looked up only inside get().
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AlertsRepository> alertsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Only stores the six handles and makes no call on them, so a broken or null provider shows up
  // at the first get() and not here.
  public InformMeCancelViewModel_Factory(Provider<Context> contextProvider,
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

  // A static entry point equal to the constructor, so callers can get a factory without naming the
  // constructor.
  public static InformMeCancelViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new InformMeCancelViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, alertsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  // Each call asks every provider once, in field order, and returns a new view model; whether the
  // dependencies are shared between calls depends on the providers. A null provider field makes
  // this throw NullPointerException.
  @Override
  public InformMeCancelViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), alertsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // The argument order must match the view model constructor's parameter order. Two calls with the
  // same arguments still give two separate view models, which share those arguments.
  public static InformMeCancelViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, AlertsRepository alertsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new InformMeCancelViewModel(context, powerAuth, mchClientContext, alertsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
