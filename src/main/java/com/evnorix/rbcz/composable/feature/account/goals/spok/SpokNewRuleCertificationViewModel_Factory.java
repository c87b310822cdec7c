/*
 * Builds SpokNewRuleCertificationViewModel from five providers: Context, PowerAuth,
 * MchClientContext, SpokRepository and AuthHubConfirmationCertificationUseCase. The public
 * constructor stores the providers. get resolves each one and passes the five values to
 * newInstance, which calls the view model constructor, so the argument order must follow that
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.SpokRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubConfirmationCertificationUseCase;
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
public final class SpokNewRuleCertificationViewModel_Factory implements Factory<SpokNewRuleCertificationViewModel> {
  // The dependencies are kept as providers, so none is built until get runs.
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<SpokRepository> spokRepositoryProvider;

  private Provider<AuthHubConfirmationCertificationUseCase> authHubConfirmationCertificationUseCaseProvider;

  // The public constructor only records the providers; it resolves nothing.
  public SpokNewRuleCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<SpokRepository> spokRepositoryProvider,
      Provider<AuthHubConfirmationCertificationUseCase> authHubConfirmationCertificationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.spokRepositoryProvider = spokRepositoryProvider;
    this.authHubConfirmationCertificationUseCaseProvider = authHubConfirmationCertificationUseCaseProvider;
  }

  @Override
  public SpokNewRuleCertificationViewModel get() {
    // Every call asks each provider afresh, in parameter order; a provider that throws stops
    // creation before the later ones are asked.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), spokRepositoryProvider.get(), authHubConfirmationCertificationUseCaseProvider.get());
  }

  // Creates the view model from already-resolved dependencies, without any provider.
  public static SpokNewRuleCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, SpokRepository spokRepository,
      AuthHubConfirmationCertificationUseCase authHubConfirmationCertificationUseCase) {
    return new SpokNewRuleCertificationViewModel(context, powerAuth, mchClientContext, spokRepository, authHubConfirmationCertificationUseCase);
  }
}
