package com.evnorix.rbcz.composable.feature.card.epp;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification;
import com.evnorix.rbcz.mobiletoken.PowerAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds EppCertificationViewModel for Hilt. Every get() call constructs a new instance; only the
 * credit card repository is injected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EppCertificationViewModel_Factory implements Factory<EppCertificationViewModel> {
  private Provider<Context> context;

  private Provider<PowerAuth> powerAuth;

  private Provider<MchClientContext> mchClientContext;

  private Provider<CreditCardsRepository> creditCardsRepository;

  private Provider<CertificationUseCase> certificationUseCase;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertification;

  public EppCertificationViewModel_Factory(Provider<Context> context,
      Provider<PowerAuth> powerAuth,
      Provider<MchClientContext> mchClientContext,
      Provider<CreditCardsRepository> creditCardsRepository,
      Provider<CertificationUseCase> certificationUseCase,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertification) {
    this.context = context;
    this.powerAuth = powerAuth;
    this.mchClientContext = mchClientContext;
    this.creditCardsRepository = creditCardsRepository;
    this.certificationUseCase = certificationUseCase;
    this.finalizeMTokenCertification = finalizeMTokenCertification;
  }

  @Override
  public EppCertificationViewModel get() {
    // Each provider is resolved at call time, in the same order as the constructor parameters.
    return newInstance(context.get(), powerAuth.get(), mchClientContext.get(), creditCardsRepository.get(), certificationUseCase.get(), finalizeMTokenCertification.get());
  }

  /**
   * Lets code that already holds the dependencies build the ViewModel directly. The parameter
   * order must match the constructor's.
   */
  public static EppCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, CreditCardsRepository creditCardsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new EppCertificationViewModel(context, powerAuth, mchClientContext, creditCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
