/*
 * Supplies EppCertificationViewModel to the dependency graph, with a credit card repository as its
 * only card repository. Providers are stored once through the constructor or create() and are
 * resolved only inside get(), which passes the results to newInstance and from there to the view
 * model constructor. The constructor, create(), get() and newInstance all use the same argument
 * order.
 */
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
 * Builds EppCertificationViewModel for Hilt. Every get() call constructs a new instance; every
 * dependency is injected through its provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EppCertificationViewModel_Factory implements Factory<EppCertificationViewModel> {
  /**
   * Final fields: the provider set is fixed at construction and cannot be swapped later.
   */
  private final Provider<Context> context;

  private final Provider<PowerAuth> powerAuth;

  private final Provider<MchClientContext> mchClientContext;

  private final Provider<CreditCardsRepository> creditCardsRepository;

  private final Provider<CertificationUseCase> certificationUseCase;

  private final Provider<FinalizeMTokenCertification> finalizeMTokenCertification;

  /**
   * Static entry point that forwards all six providers unchanged to the constructor.
   */
  public static EppCertificationViewModel_Factory create(Provider<Context> context,
      Provider<PowerAuth> powerAuth, Provider<MchClientContext> mchClientContext,
      Provider<CreditCardsRepository> creditCardsRepository,
      Provider<CertificationUseCase> certificationUseCase,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertification) {
    return new EppCertificationViewModel_Factory(context, powerAuth, mchClientContext, creditCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }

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
    // Dependencies are resolved left to right, from context to finalizeMTokenCertification. If a
    // provider throws, the exception propagates out of get() and the providers after it are not
    // called.
    return newInstance(context.get(), powerAuth.get(), mchClientContext.get(), creditCardsRepository.get(), certificationUseCase.get(), finalizeMTokenCertification.get());
  }

  /**
   * Builds the view model from already resolved values. The caller supplies the six dependencies
   * in the same order as the view model constructor.
   */
  public static EppCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, CreditCardsRepository creditCardsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new EppCertificationViewModel(context, powerAuth, mchClientContext, creditCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
