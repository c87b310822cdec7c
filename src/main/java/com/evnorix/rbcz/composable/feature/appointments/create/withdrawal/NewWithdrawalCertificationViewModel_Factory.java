/*
 * Builds NewWithdrawalCertificationViewModel objects from six providers: the Context, PowerAuth,
 * MchClientContext, CreateWithdrawalUseCase and two AuthHub certification use cases. create or the
 * constructor stores the providers, and get() resolves all six and passes them to newInstance.
 * newInstance calls the ViewModel constructor with new, so every get() yields a distinct
 * ViewModel. No method here runs any use case; the factory only hands the dependencies over, and
 * whether they are shared depends on the providers' bindings.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.CreateWithdrawalUseCase;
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
public final class NewWithdrawalCertificationViewModel_Factory implements Factory<NewWithdrawalCertificationViewModel> {
  private Provider<Context> contextProvider;

  /**
   * Kept as a provider, so PowerAuth is not obtained until a ViewModel is requested.
   */
  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CreateWithdrawalUseCase> createWithdrawalUseCaseProvider;

  private Provider<AuthHubInitializeCertificationUseCase> authHubInitializeCertificationUseCaseProvider;

  private Provider<AuthHubFinalizeMTokenCertificationUseCase> authHubFinalizeMTokenCertificationUseCaseProvider;

  /**
   * Only assigns the fields and calls no provider, so a failing dependency surfaces at get(), not
   * while the graph wires up the factory.
   */
  public NewWithdrawalCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<CreateWithdrawalUseCase> createWithdrawalUseCaseProvider,
      Provider<AuthHubInitializeCertificationUseCase> authHubInitializeCertificationUseCaseProvider,
      Provider<AuthHubFinalizeMTokenCertificationUseCase> authHubFinalizeMTokenCertificationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.createWithdrawalUseCaseProvider = createWithdrawalUseCaseProvider;
    this.authHubInitializeCertificationUseCaseProvider = authHubInitializeCertificationUseCaseProvider;
    this.authHubFinalizeMTokenCertificationUseCaseProvider = authHubFinalizeMTokenCertificationUseCaseProvider;
  }

  /**
   * Static entry point taking the constructor's parameters in the same order. Each call returns a
   * new factory, with no caching.
   */
  public static NewWithdrawalCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CreateWithdrawalUseCase> createWithdrawalUseCaseProvider,
      Provider<AuthHubInitializeCertificationUseCase> authHubInitializeCertificationUseCaseProvider,
      Provider<AuthHubFinalizeMTokenCertificationUseCase> authHubFinalizeMTokenCertificationUseCaseProvider) {
    return new NewWithdrawalCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, createWithdrawalUseCaseProvider, authHubInitializeCertificationUseCaseProvider, authHubFinalizeMTokenCertificationUseCaseProvider);
  }

  @Override
  public NewWithdrawalCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), createWithdrawalUseCaseProvider.get(), authHubInitializeCertificationUseCaseProvider.get(), authHubFinalizeMTokenCertificationUseCaseProvider.get());
  }

  /**
   * Forwards already resolved values unchanged and in order, so a caller holding all six can build
   * the ViewModel without providers.
   */
  public static NewWithdrawalCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      CreateWithdrawalUseCase createWithdrawalUseCase,
      AuthHubInitializeCertificationUseCase authHubInitializeCertificationUseCase,
      AuthHubFinalizeMTokenCertificationUseCase authHubFinalizeMTokenCertificationUseCase) {
    return new NewWithdrawalCertificationViewModel(context, powerAuth, mchClientContext, createWithdrawalUseCase, authHubInitializeCertificationUseCase, authHubFinalizeMTokenCertificationUseCase);
  }
}
