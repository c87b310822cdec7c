/*
 * Builds LopCertificationViewModel instances for Dagger from six providers: Context, PowerAuth,
 * MchClientContext, CreditCardsRepository, CertificationUseCase and FinalizeMTokenCertification.
 * The constructor or the static create method only stores the providers and does not call them.
 * Each get call asks every provider for a value and passes the six values to newInstance, which
 * runs the view model constructor. Because get calls the providers again on every call, whether
 * two view models share a dependency depends on each provider's scope, not on this factory.
 */
package com.evnorix.rbcz.composable.feature.card.lop;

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
    "rawtypes"
})
public final class LopCertificationViewModel_Factory implements Factory<LopCertificationViewModel> {
  // The six provider fields are set once in the constructor and then only read in get. Their order
  // matches the view model constructor's parameters, so all three lists must change together.
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public LopCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  // Returns a new factory on every call, and no instance is cached. The argument order is the same
  // as the constructor's.
  public static LopCertificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new LopCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, creditCardsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public LopCertificationViewModel get() {
    // Providers are called left to right, so a provider that throws stops construction before the
    // later providers are asked.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), creditCardsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  public static LopCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, CreditCardsRepository creditCardsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    // Builds the view model directly from values already in hand, without providers. Arguments go
    // to the constructor unchanged and in the same order.
    return new LopCertificationViewModel(context, powerAuth, mchClientContext, creditCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
