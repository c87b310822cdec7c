/*
 * Builds SpokEditRuleCertificationViewModel from five providers: Context, PowerAuth,
 * MchClientContext, SpokRepository and AuthHubConfirmationCertificationUseCase. The public
 * constructor or create keeps the providers. get resolves each one and passes the values to
 * newInstance, which calls the view model constructor, so all three methods must keep the same
 * parameter order as that constructor.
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
public final class SpokEditRuleCertificationViewModel_Factory implements Factory<SpokEditRuleCertificationViewModel> {
  // Held as providers, so no dependency is built when the factory itself is created.
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<SpokRepository> spokRepositoryProvider;

  private Provider<AuthHubConfirmationCertificationUseCase> authHubConfirmationCertificationUseCaseProvider;

  // Stores the providers without resolving them, so a failing provider only shows up at get.
  public SpokEditRuleCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<SpokRepository> spokRepositoryProvider,
      Provider<AuthHubConfirmationCertificationUseCase> authHubConfirmationCertificationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.spokRepositoryProvider = spokRepositoryProvider;
    this.authHubConfirmationCertificationUseCaseProvider = authHubConfirmationCertificationUseCaseProvider;
  }

  // Static equivalent of the constructor, with identical argument order.
  public static SpokEditRuleCertificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<SpokRepository> spokRepositoryProvider,
      Provider<AuthHubConfirmationCertificationUseCase> authHubConfirmationCertificationUseCaseProvider) {
    return new SpokEditRuleCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, spokRepositoryProvider, authHubConfirmationCertificationUseCaseProvider);
  }

  @Override
  public SpokEditRuleCertificationViewModel get() {
    // Resolves the five providers in parameter order on each call; if any provider throws, the
    // later ones are not called and no view model results.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), spokRepositoryProvider.get(), authHubConfirmationCertificationUseCaseProvider.get());
  }

  // Builds the view model directly from resolved dependencies, for callers that already hold all
  // five.
  public static SpokEditRuleCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, SpokRepository spokRepository,
      AuthHubConfirmationCertificationUseCase authHubConfirmationCertificationUseCase) {
    return new SpokEditRuleCertificationViewModel(context, powerAuth, mchClientContext, spokRepository, authHubConfirmationCertificationUseCase);
  }
}
