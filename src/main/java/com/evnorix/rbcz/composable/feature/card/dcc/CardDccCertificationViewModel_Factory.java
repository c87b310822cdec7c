/*
 * Builds CardDccCertificationViewModel objects for the dependency graph from six stored providers.
 * The constructor or create() records the providers; get() resolves one value from each and hands
 * them to newInstance, which calls the view model constructor. Each get() call produces a separate
 * view model, because newInstance runs the constructor every time and this class holds no cached
 * instance. The argument order of the constructor, create(), get() and newInstance is the same,
 * and it matches the order of the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.card.dcc;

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
public final class CardDccCertificationViewModel_Factory implements Factory<CardDccCertificationViewModel> {
  /**
   * Providers are kept unresolved so that no dependency is fetched until get() runs.
   */
  private Provider<Context> context;

  private Provider<PowerAuth> powerAuth;

  private Provider<MchClientContext> mchClientContext;

  private Provider<DebitCardsRepository> debitCardsRepository;

  private Provider<CertificationUseCase> certificationUseCase;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertification;

  public CardDccCertificationViewModel_Factory(Provider<Context> context,
      Provider<PowerAuth> powerAuth, Provider<MchClientContext> mchClientContext,
      Provider<DebitCardsRepository> debitCardsRepository,
      Provider<CertificationUseCase> certificationUseCase,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertification) {
    this.context = context;
    this.powerAuth = powerAuth;
    this.mchClientContext = mchClientContext;
    this.debitCardsRepository = debitCardsRepository;
    this.certificationUseCase = certificationUseCase;
    this.finalizeMTokenCertification = finalizeMTokenCertification;
  }

  /**
   * Static entry point that forwards the six providers unchanged to the constructor.
   */
  public static CardDccCertificationViewModel_Factory create(Provider<Context> context,
      Provider<PowerAuth> powerAuth, Provider<MchClientContext> mchClientContext,
      Provider<DebitCardsRepository> debitCardsRepository,
      Provider<CertificationUseCase> certificationUseCase,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertification) {
    return new CardDccCertificationViewModel_Factory(context, powerAuth, mchClientContext, debitCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }

  @Override
  public CardDccCertificationViewModel get() {
    // Java evaluates these arguments left to right, so context is resolved first and
    // finalizeMTokenCertification last. If any provider throws, the providers after it are not
    // called and no view model is created.
    return newInstance(context.get(), powerAuth.get(), mchClientContext.get(), debitCardsRepository.get(), certificationUseCase.get(), finalizeMTokenCertification.get());
  }

  /**
   * Lets a caller that already holds resolved dependencies build the view model without wrapping
   * them in providers.
   */
  public static CardDccCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, DebitCardsRepository debitCardsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new CardDccCertificationViewModel(context, powerAuth, mchClientContext, debitCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
