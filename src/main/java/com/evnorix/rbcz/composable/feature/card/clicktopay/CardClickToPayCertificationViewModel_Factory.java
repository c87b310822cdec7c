/*
 * Builds CardClickToPayCertificationViewModel instances from six providers, covering context,
 * PowerAuth, client context, the cards repository and two certification use cases. The factory is
 * made through its public constructor. Each call to get resolves all providers and passes the
 * values to newInstance, which calls the view-model constructor. Dependencies are resolved at get
 * time, not when the factory is made.
 */
package com.evnorix.rbcz.composable.feature.card.clicktopay;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardClickToPayCertificationViewModel_Factory implements Factory<CardClickToPayCertificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CardsRepository> cardsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Each provider is stored under the parameter it feeds. get forwards them in this same order, so
  // any change to the dependencies must be made here, in get and in newInstance together.
  public CardClickToPayCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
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

  @Override
  public CardClickToPayCertificationViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried from context through to
    // finalizeMTokenCertification. Every call returns a new view model.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), cardsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  public static CardClickToPayCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext, CardsRepository cardsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    // Takes dependencies that are already resolved. Argument order is positional and must match
    // the constructor exactly.
    return new CardClickToPayCertificationViewModel(context, powerAuth, mchClientContext, cardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
