/*
 * Builds a CardInfoCertificationViewModel for the dependency graph from six providers: the Android
 * context, PowerAuth, MchClientContext, CardsRepository and the two certification use cases. The
 * constructor and create only store the providers. Each get() then resolves all six and hands them
 * to newInstance, which calls the view-model constructor directly. newInstance can also be called
 * alone when the dependencies are already resolved.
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
 * As a Dagger Factory it acts as a Provider of the view model. Nothing is cached, so every get()
 * yields a new CardInfoCertificationViewModel.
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
public final class CardInfoCertificationViewModel_Factory implements Factory<CardInfoCertificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CardsRepository> cardsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Stores the providers without a null check. A null provider only surfaces as a
  // NullPointerException when get() calls it.
  public CardInfoCertificationViewModel_Factory(Provider<Context> contextProvider,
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

  // Same as the constructor. Providers must be passed in this order so that each lands in the
  // field that get() reads for the matching constructor argument.
  public static CardInfoCertificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new CardInfoCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, cardsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  // The six provider calls run left to right, starting with the context and ending with
  // FinalizeMTokenCertification. If the PowerAuth provider throws, for instance, the remaining
  // four providers are never asked and no view model is built.
  @Override
  public CardInfoCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), cardsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Direct constructor call that bypasses the providers. The argument order matches the
  // CardInfoCertificationViewModel constructor.
  public static CardInfoCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, CardsRepository cardsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new CardInfoCertificationViewModel(context, powerAuth, mchClientContext, cardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
