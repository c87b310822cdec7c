/*
 * Supplies ReplacementCardRequestCertificationViewModel instances to Dagger from six providers.
 * These cover context, PowerAuth, client context, the debit-card repository, and the certification
 * and mToken-finalisation use cases. Each get() pulls one value from every provider, in
 * constructor order, and passes them to newInstance, which constructs a new view model. It uses
 * the same certification dependencies as the card PIN factory but takes no ISessionManager and
 * uses DebitCardsRepository. create mirrors the constructor, and newInstance builds directly from
 * ready dependencies.
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement;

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
public final class ReplacementCardRequestCertificationViewModel_Factory implements Factory<ReplacementCardRequestCertificationViewModel> {
  /**
   * The six provider fields are set only in the constructor and read only in get(). Whether values
   * are shared across calls depends on the graph's bindings.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Stores all six providers without null checks. A null provider fails with a
   * NullPointerException only once get() runs.
   */
  public ReplacementCardRequestCertificationViewModel_Factory(Provider<Context> contextProvider,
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
   * Same parameters, same order, as the constructor.
   */
  public static ReplacementCardRequestCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new ReplacementCardRequestCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, debitCardsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  /**
   * Creates a fresh view model on each call. Providers are called left to right, so an exception
   * from, for example, powerAuthProvider leaves the four later providers uncalled.
   */
  @Override
  public ReplacementCardRequestCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), debitCardsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Direct pass-through to the constructor in its parameter order, with no validation of the six
   * arguments.
   */
  public static ReplacementCardRequestCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      DebitCardsRepository debitCardsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new ReplacementCardRequestCertificationViewModel(context, powerAuth, mchClientContext, debitCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
