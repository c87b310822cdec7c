/*
 * Supplies CardInsuranceCertificationViewModel to the dependency graph from seven providers:
 * context, PowerAuth, client context, debit and credit card repositories, and the two
 * certification use cases. create() and the constructor only store the providers, and nothing is
 * resolved until get(). get() fetches one value from each provider and hands them to the static
 * newInstance, the single place that calls the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.card.insurance;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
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
public final class CardInsuranceCertificationViewModel_Factory implements Factory<CardInsuranceCertificationViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependency lookup waits until get() is
   * called. An unscoped binding yields a fresh object on every call.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public CardInsuranceCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Does the same as the constructor. Keep both in the same parameter order when a dependency is
   * added, because get() passes values strictly by position.
   */
  public static CardInsuranceCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new CardInsuranceCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, debitCardsRepositoryProvider, creditCardsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public CardInsuranceCertificationViewModel get() {
    // Queries the providers left to right in the view model's constructor order. If one provider
    // throws, construction stops before the later ones are queried. Each successful call returns a
    // new view model.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), debitCardsRepositoryProvider.get(), creditCardsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, so a test or
   * another factory can skip the providers. No argument is checked for null here.
   */
  public static CardInsuranceCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      DebitCardsRepository debitCardsRepository,
      CreditCardsRepository creditCardsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new CardInsuranceCertificationViewModel(context, powerAuth, mchClientContext, debitCardsRepository, creditCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
