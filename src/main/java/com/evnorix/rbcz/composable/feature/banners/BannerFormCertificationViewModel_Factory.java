/*
 * Builds BannerFormCertificationViewModel instances from six providers: Android context,
 * PowerAuth, client context, AccountsRepository, CertificationUseCase and
 * FinalizeMTokenCertification. The constructor or create only stores the providers, and nothing is
 * resolved until get() runs. Each get() draws one value from every provider and hands all six to
 * newInstance, which calls the view model constructor. The view model therefore receives fresh
 * provider results on every construction, and the factory itself keeps no state beyond the six
 * provider references.
 */
package com.evnorix.rbcz.composable.feature.banners;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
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
public final class BannerFormCertificationViewModel_Factory implements Factory<BannerFormCertificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  // Stores the six providers without calling them or checking them for null; a null provider only
  // surfaces as a NullPointerException when get() reaches it.
  public BannerFormCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeCertificationProvider = finalizeCertificationProvider;
  }

  @Override
  public BannerFormCertificationViewModel get() {
    // Arguments are evaluated left to right, so providers are called in declaration order, Android
    // context first and finalize certification last; if one throws, the later providers are never
    // called and no view model is built.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  // Static entry point that wraps the same six providers in a new factory; parameter order must
  // match the constructor, since each position is assigned to its own field.
  public static BannerFormCertificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeCertificationProvider) {
    return new BannerFormCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, accountsRepositoryProvider, certificationUseCaseProvider, finalizeCertificationProvider);
  }

  // Static entry point that skips providers entirely; callers must pass the six dependencies in
  // the view model constructor's parameter order.
  public static BannerFormCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      CertificationUseCase certificationUseCase, FinalizeMTokenCertification finalizeCertification) {
    return new BannerFormCertificationViewModel(context, powerAuth, mchClientContext, accountsRepository, certificationUseCase, finalizeCertification);
  }
}
