/*
 * Creates BatchPaymentCertificationViewModel objects for Dagger from seven Providers. Besides the
 * context, PowerAuth, the client context and the two certification use cases, it takes the
 * preferences provider and the payments repository. The constructor or create stores the providers
 * untouched. Each get() calls every one of them once and hands the results to newInstance, which
 * calls the view model constructor. No result is cached, so each get() yields a new view model.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification;
import com.evnorix.rbcz.mobiletoken.PowerAuth;
import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BatchPaymentCertificationViewModel_Factory implements Factory<BatchPaymentCertificationViewModel> {
  /**
   * Stored as a Provider, so the Context is resolved per get() and not when the factory is built.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  /**
   * The field is named preferencesProvider, but it holds a Provider of PreferencesProvider. get()
   * calls it to obtain the PreferencesProvider instance itself.
   */
  private Provider<PreferencesProvider> preferencesProvider;

  /**
   * This payment factory takes the payments repository, where the insurance certification factory
   * takes the accounts repository.
   */
  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public BatchPaymentCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    // Only assignments. No provider runs until get(), so building the factory has no effect on the
    // dependencies.
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Static equivalent of the constructor, taking the seven providers in the same order and
   * returning a new factory each time.
   */
  public static BatchPaymentCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new BatchPaymentCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, preferencesProvider, paymentsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public BatchPaymentCertificationViewModel get() {
    // Seven provider calls per request, in constructor order: context, PowerAuth, client context,
    // preferences, payments repository, certification use case, finalize use case. All seven types
    // differ, so an ordering slip would fail to compile.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), preferencesProvider.get(), paymentsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * The parameter named preferences takes the resolved PreferencesProvider. The method lets code
   * that already holds all seven dependencies build the view model without providers.
   */
  public static BatchPaymentCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, PreferencesProvider preferences,
      PaymentsRepository paymentsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new BatchPaymentCertificationViewModel(context, powerAuth, mchClientContext, preferences, paymentsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
