/*
 * Builds CreditCardBonusCertificationViewModel from six dependencies: a Context, a PowerAuth
 * instance, an MchClientContext, a CreditCardsRepository, a CertificationUseCase and a
 * FinalizeMTokenCertification. The constructor stores one provider per dependency. get() resolves
 * all six and passes them to newInstance, which calls the ViewModel constructor in the same order.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreditCardBonusCertificationViewModel_Factory implements Factory<CreditCardBonusCertificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CreditCardsRepository> repositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  public CreditCardBonusCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<CreditCardsRepository> repositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeCertificationProvider = finalizeCertificationProvider;
  }

  @Override
  public CreditCardBonusCertificationViewModel get() {
    // All six providers are resolved left to right before construction starts, so a provider that
    // throws stops the ViewModel from being created and leaves the later providers unasked; each
    // successful call yields a new ViewModel.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  // Can be called directly with resolved dependencies, bypassing the providers. Parameter order is
  // fixed by the ViewModel constructor. The last parameter is named finalizeMTokenUseCase while
  // the matching field is finalizeCertificationProvider, so match arguments by type and position,
  // not by name.
  public static CreditCardBonusCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext, CreditCardsRepository repository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenUseCase) {
    return new CreditCardBonusCertificationViewModel(context, powerAuth, mchClientContext, repository, certificationUseCase, finalizeMTokenUseCase);
  }
}
