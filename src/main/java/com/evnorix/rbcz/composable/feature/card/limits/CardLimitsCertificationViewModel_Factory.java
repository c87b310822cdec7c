/*
 * Supplies CardLimitsCertificationViewModel from six providers: context, PowerAuth, client
 * context, debit card repository and the two certification use cases. The constructor and create()
 * store them without resolving anything. get() pulls one value from each and delegates to the
 * static newInstance, which is the only place the view model constructor is called.
 */
package com.evnorix.rbcz.composable.feature.card.limits;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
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
public final class CardLimitsCertificationViewModel_Factory implements Factory<CardLimitsCertificationViewModel> {
  /**
   * Providers are held instead of values, so each get() looks its dependencies up again. With
   * unscoped bindings this gives fresh objects per view model.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public CardLimitsCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Matches the constructor exactly. The parameter order here, in the constructor, in get() and in
   * newInstance must stay aligned, since values travel by position.
   */
  public static CardLimitsCertificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new CardLimitsCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, debitCardsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public CardLimitsCertificationViewModel get() {
    // Resolves the providers in the constructor's parameter order, from context through the
    // finalize use case. A provider that throws aborts construction before the remaining ones are
    // asked, and each successful call returns a new view model.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), debitCardsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Lets a caller holding resolved dependencies build the view model without any providers, for
   * example in a test. The arguments pass through unchecked.
   */
  public static CardLimitsCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, DebitCardsRepository debitCardsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new CardLimitsCertificationViewModel(context, powerAuth, mchClientContext, debitCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
