/*
 * Builds PhoneNumberRegistrationCertificationViewModel instances for dependency injection from
 * five providers: Context, PowerAuth, MchClientContext, CertificationUseCase and
 * FinalizeMTokenCertification. Unlike the delete-flow factory in this package, it takes no
 * AccountsRepository. The constructor or create stores the providers. get() resolves all five and
 * hands them to newInstance, which calls the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.account.pnm;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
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
public final class PhoneNumberRegistrationCertificationViewModel_Factory implements Factory<PhoneNumberRegistrationCertificationViewModel> {
  /**
   * Kept unresolved until get() runs; each get() call asks every provider again.
   */
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public PhoneNumberRegistrationCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Only wraps the providers; none is resolved before get().
   */
  public static PhoneNumberRegistrationCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new PhoneNumberRegistrationCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public PhoneNumberRegistrationCertificationViewModel get() {
    // Provider order follows the constructor parameters. Every call returns a new view model,
    // since this factory caches nothing.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Builds the view model from ready objects. The argument order must stay in step with the view
   * model constructor and with get().
   */
  public static PhoneNumberRegistrationCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new PhoneNumberRegistrationCertificationViewModel(context, powerAuth, mchClientContext, certificationUseCase, finalizeMTokenCertification);
  }
}
