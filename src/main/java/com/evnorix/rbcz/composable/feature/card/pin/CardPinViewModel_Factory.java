/*
 * Supplies CardPinViewModel instances to Dagger. The constructor stores seven providers. Each
 * get() call takes one value from every provider and hands them, in the view model's constructor
 * order, to newInstance, which calls that constructor. The static create mirrors the constructor,
 * and newInstance lets code that already holds every dependency build the view model without
 * providers.
 */
package com.evnorix.rbcz.composable.feature.card.pin;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CardsRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.PowerAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardPinViewModel_Factory implements Factory<CardPinViewModel> {
  /**
   * The seven provider fields are set once in the constructor and read only in get(). Whether a
   * value is shared or new on each call depends on how the graph binds that type, not on this
   * class.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CardsRepository> cardsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider fails only when get()
   * dereferences it, as a NullPointerException at that point.
   */
  public CardPinViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Same as the constructor, taking the same seven providers in the same order.
   */
  public static CardPinViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new CardPinViewModel_Factory(contextProvider, sessionManagerProvider, powerAuthProvider, mchClientContextProvider, cardsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  /**
   * Returns a new view model on every call, because newInstance always uses new. The provider
   * calls run left to right, so an exception from one provider stops construction before the later
   * providers are asked.
   */
  @Override
  public CardPinViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), cardsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Passes its arguments straight to the view model constructor without checks, so a null
   * dependency reaches CardPinViewModel unchanged.
   */
  public static CardPinViewModel newInstance(Context context, ISessionManager sessionManager,
      PowerAuth powerAuth, MchClientContext mchClientContext, CardsRepository cardsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new CardPinViewModel(context, sessionManager, powerAuth, mchClientContext, cardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
