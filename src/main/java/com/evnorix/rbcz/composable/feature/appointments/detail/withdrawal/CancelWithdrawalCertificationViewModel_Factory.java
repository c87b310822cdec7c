/*
 * Builds CancelWithdrawalCertificationViewModel instances for Dagger from six providers: an
 * Android Context, a PowerAuth, the client context, a withdrawal-cancellation use case and two
 * certification use cases. The constructor stores the providers, get() resolves each one and
 * forwards the values to newInstance, and newInstance calls the view model constructor. create and
 * newInstance are static, so a component can either wrap providers or pass dependencies it has
 * already resolved.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.composable.feature.appointments.detail.usecase.CancelWithdrawalUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubFinalizeMTokenCertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubInitializeCertificationUseCase;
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
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CancelWithdrawalCertificationViewModel_Factory implements Factory<CancelWithdrawalCertificationViewModel> {
  // The binding behind this provider decides which Context is supplied; this factory only forwards
  // it.
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CancelWithdrawalUseCase> cancelWithdrawalUseCaseProvider;

  private Provider<AuthHubInitializeCertificationUseCase> authHubInitializeCertificationUseCaseProvider;

  private Provider<AuthHubFinalizeMTokenCertificationUseCase> authHubFinalizeMTokenCertificationUseCaseProvider;

  // Stores the providers without calling them. Nothing is resolved until get() runs, so building
  // the factory creates none of the dependency objects.
  public CancelWithdrawalCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<CancelWithdrawalUseCase> cancelWithdrawalUseCaseProvider,
      Provider<AuthHubInitializeCertificationUseCase> authHubInitializeCertificationUseCaseProvider,
      Provider<AuthHubFinalizeMTokenCertificationUseCase> authHubFinalizeMTokenCertificationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.cancelWithdrawalUseCaseProvider = cancelWithdrawalUseCaseProvider;
    this.authHubInitializeCertificationUseCaseProvider = authHubInitializeCertificationUseCaseProvider;
    this.authHubFinalizeMTokenCertificationUseCaseProvider = authHubFinalizeMTokenCertificationUseCaseProvider;
  }

  // Does the same as calling the constructor; a component uses this static method to get the
  // factory.
  public static CancelWithdrawalCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CancelWithdrawalUseCase> cancelWithdrawalUseCaseProvider,
      Provider<AuthHubInitializeCertificationUseCase> authHubInitializeCertificationUseCaseProvider,
      Provider<AuthHubFinalizeMTokenCertificationUseCase> authHubFinalizeMTokenCertificationUseCaseProvider) {
    return new CancelWithdrawalCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, cancelWithdrawalUseCaseProvider, authHubInitializeCertificationUseCaseProvider, authHubFinalizeMTokenCertificationUseCaseProvider);
  }

  @Override
  public CancelWithdrawalCertificationViewModel get() {
    // The providers are queried left to right in parameter order, once per call, and a new view
    // model is returned each time. If any provider throws, no view model is created.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), cancelWithdrawalUseCaseProvider.get(), authHubInitializeCertificationUseCaseProvider.get(), authHubFinalizeMTokenCertificationUseCaseProvider.get());
  }

  // Argument order must match the constructor's. The six parameter types all differ, so a mismatch
  // shows up as a compile error.
  public static CancelWithdrawalCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      CancelWithdrawalUseCase cancelWithdrawalUseCase,
      AuthHubInitializeCertificationUseCase authHubInitializeCertificationUseCase,
      AuthHubFinalizeMTokenCertificationUseCase authHubFinalizeMTokenCertificationUseCase) {
    return new CancelWithdrawalCertificationViewModel(context, powerAuth, mchClientContext, cancelWithdrawalUseCase, authHubInitializeCertificationUseCase, authHubFinalizeMTokenCertificationUseCase);
  }
}
