/*
 * Builds ClaimPlasticCardCertificationViewModel instances for the injection graph. The factory is
 * made, directly or through create, from six providers, one per constructor parameter. Each call
 * to get pulls one value from every provider and hands them to newInstance, which calls the
 * view-model constructor. Because the factory holds providers rather than values, dependencies are
 * resolved at each get call and not when the factory is built.
 */
package com.evnorix.rbcz.composable.feature.card.claimplastic;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClaimPlasticCardCertificationViewModel_Factory implements Factory<ClaimPlasticCardCertificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Each provider is stored under the parameter it feeds. get passes them on in this same order,
  // so adding or reordering a dependency means changing the fields, this constructor, create, get
  // and newInstance together.
  public ClaimPlasticCardCertificationViewModel_Factory(Provider<Context> contextProvider,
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

  // Static equivalent of the constructor: it returns a new factory that wraps the same six
  // providers and does nothing else.
  public static ClaimPlasticCardCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new ClaimPlasticCardCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, debitCardsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public ClaimPlasticCardCertificationViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried from context through to
    // finalizeMTokenCertification. Every call produces a new view model. Whether the dependencies
    // inside it are shared with other objects depends on how each provider is bound.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), debitCardsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  public static ClaimPlasticCardCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      DebitCardsRepository debitCardsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    // Takes dependencies that are already resolved, so it works without any provider. Arguments
    // are passed positionally, so their order must match the view-model constructor exactly.
    return new ClaimPlasticCardCertificationViewModel(context, powerAuth, mchClientContext, debitCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
