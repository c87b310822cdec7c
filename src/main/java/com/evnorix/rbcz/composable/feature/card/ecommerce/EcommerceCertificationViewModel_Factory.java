/*
 * Builds EcommerceCertificationViewModel objects from eight stored providers, including a
 * SavedStateHandle and both debit and credit card repositories. The constructor or create()
 * records the providers, and get() resolves one value from each and passes them to newInstance,
 * which calls the view model constructor. Each get() call produces a separate view model, because
 * this class caches nothing. All four entry points take their arguments in the same order as the
 * view model constructor, so adding or reordering a dependency means changing all four together.
 */
package com.evnorix.rbcz.composable.feature.card.ecommerce;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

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
public final class EcommerceCertificationViewModel_Factory implements Factory<EcommerceCertificationViewModel> {
  private Provider<Context> context;

  private Provider<PowerAuth> powerAuth;

  private Provider<MchClientContext> mchClientContext;

  /**
   * Hilt supplies a SavedStateHandle within ViewModelComponent, so this provider yields the state
   * handle tied to the view model being created.
   */
  private Provider<SavedStateHandle> savedStateHandle;

  private Provider<DebitCardsRepository> debitCardsRepository;

  private Provider<CreditCardsRepository> creditCardsRepository;

  private Provider<CertificationUseCase> certificationUseCase;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertification;

  public EcommerceCertificationViewModel_Factory(Provider<Context> context,
      Provider<PowerAuth> powerAuth, Provider<MchClientContext> mchClientContext,
      Provider<SavedStateHandle> savedStateHandle,
      Provider<DebitCardsRepository> debitCardsRepository,
      Provider<CreditCardsRepository> creditCardsRepository,
      Provider<CertificationUseCase> certificationUseCase,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertification) {
    this.context = context;
    this.powerAuth = powerAuth;
    this.mchClientContext = mchClientContext;
    this.savedStateHandle = savedStateHandle;
    this.debitCardsRepository = debitCardsRepository;
    this.creditCardsRepository = creditCardsRepository;
    this.certificationUseCase = certificationUseCase;
    this.finalizeMTokenCertification = finalizeMTokenCertification;
  }

  /**
   * Static entry point that forwards all eight providers unchanged to the constructor.
   */
  public static EcommerceCertificationViewModel_Factory create(Provider<Context> context,
      Provider<PowerAuth> powerAuth, Provider<MchClientContext> mchClientContext,
      Provider<SavedStateHandle> savedStateHandle,
      Provider<DebitCardsRepository> debitCardsRepository,
      Provider<CreditCardsRepository> creditCardsRepository,
      Provider<CertificationUseCase> certificationUseCase,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertification) {
    return new EcommerceCertificationViewModel_Factory(context, powerAuth, mchClientContext, savedStateHandle, debitCardsRepository, creditCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }

  @Override
  public EcommerceCertificationViewModel get() {
    // Arguments are resolved left to right, from context to finalizeMTokenCertification. An
    // exception from any provider stops resolution there, so later providers are not called and no
    // view model is created.
    return newInstance(context.get(), powerAuth.get(), mchClientContext.get(), savedStateHandle.get(), debitCardsRepository.get(), creditCardsRepository.get(), certificationUseCase.get(), finalizeMTokenCertification.get());
  }

  /**
   * Constructs the view model directly from already resolved dependencies. Callers that bypass
   * providers must supply the same eight values in this order.
   */
  public static EcommerceCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, SavedStateHandle savedStateHandle,
      DebitCardsRepository debitCardsRepository, CreditCardsRepository creditCardsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new EcommerceCertificationViewModel(context, powerAuth, mchClientContext, savedStateHandle, debitCardsRepository, creditCardsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
