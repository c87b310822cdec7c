/*
 * Builds CardBlockCertificationViewModel from the same seven dependency types, in the same order,
 * as the card activation certification factory: context, PowerAuth, client context, debit and
 * credit card repositories, certification use case and FinalizeMTokenCertification. Providers are
 * stored at construction. Each get() resolves them all and passes the values to newInstance, which
 * calls the constructor, so every call makes a new view model.
 */
package com.evnorix.rbcz.composable.feature.card;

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
public final class CardBlockCertificationViewModel_Factory implements Factory<CardBlockCertificationViewModel> {
  private Provider<Context> contextProvider;

  /**
   * PowerAuth comes from its own binding; this factory does not decide whether it is shared.
   */
  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  /**
   * Provider for the finalization step; it is resolved last in get().
   */
  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Keeps the providers unresolved, so building the factory does not build any dependency.
   */
  public CardBlockCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Static counterpart of the constructor with identical parameters. All seven provider types
   * differ, so arguments cannot be swapped silently.
   */
  public static CardBlockCertificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new CardBlockCertificationViewModel_Factory(contextProvider, powerAuthProvider, clientContextProvider, debitCardsRepositoryProvider, creditCardsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public CardBlockCertificationViewModel get() {
    // Arguments run left to right: context first, finalization step last. An exception from any
    // provider aborts the call before the constructor runs, and providers after it are not asked.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), debitCardsRepositoryProvider.get(), creditCardsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Builds the view model from ready dependencies without providers. The parameter order must
   * track the view model constructor whenever that changes.
   */
  public static CardBlockCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext clientContext, DebitCardsRepository debitCardsRepository,
      CreditCardsRepository creditCardsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new CardBlockCertificationViewModel(context, powerAuth, clientContext, debitCardsRepository, creditCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
