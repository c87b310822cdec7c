/*
 * Builds a CardMerchantTokensStatusCertificationViewModel from six providers: the Android context,
 * PowerAuth, MchClientContext, CardsRepository and the two certification use cases. These are the
 * same six types, in the same order, as the card-info certification view model takes. The
 * constructor and create only store the providers. Each get() resolves all six and hands them to
 * newInstance, which calls the view-model constructor directly.
 */
package com.evnorix.rbcz.composable.feature.card;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CardsRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification;
import com.evnorix.rbcz.mobiletoken.PowerAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * As a Dagger Factory it serves as a Provider of the view model. No instance is kept, so every
 * get() builds a new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardMerchantTokensStatusCertificationViewModel_Factory implements Factory<CardMerchantTokensStatusCertificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CardsRepository> cardsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Stores the providers without a null check. A null provider only becomes a NullPointerException
  // when get() calls it.
  public CardMerchantTokensStatusCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  // Equivalent to the constructor. Providers must arrive in this order so that each fills the
  // field that get() reads for the matching constructor argument.
  public static CardMerchantTokensStatusCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new CardMerchantTokensStatusCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, cardsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  // The six provider calls run left to right, context first and FinalizeMTokenCertification last.
  // For example, if the CardsRepository provider throws, neither certification use case is
  // resolved and no view model is built.
  @Override
  public CardMerchantTokensStatusCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), cardsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Direct constructor call that bypasses the providers, usable when all six dependencies are
  // already resolved. The argument order follows the
  // CardMerchantTokensStatusCertificationViewModel constructor.
  public static CardMerchantTokensStatusCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext, CardsRepository cardsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new CardMerchantTokensStatusCertificationViewModel(context, powerAuth, mchClientContext, cardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
