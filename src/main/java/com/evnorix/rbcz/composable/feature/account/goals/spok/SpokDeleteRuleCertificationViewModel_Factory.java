/*
 * Builds SpokDeleteRuleCertificationViewModel from five providers: Context, PowerAuth,
 * MchClientContext, SpokRepository and AuthHubConfirmationCertificationUseCase. Either the public
 * constructor or create stores the providers. get resolves each one and passes the five values to
 * newInstance, which calls the view model constructor, so the argument order in every method must
 * follow that constructor's parameter list.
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
public final class SpokDeleteRuleCertificationViewModel_Factory implements Factory<SpokDeleteRuleCertificationViewModel> {
  // All five dependencies are held as providers, so none is built until get is called.
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<SpokRepository> spokRepositoryProvider;

  private Provider<AuthHubConfirmationCertificationUseCase> authHubConfirmationCertificationUseCaseProvider;

  // Stores the providers only; nothing is resolved here, so a failing provider shows up later, at
  // get.
  public SpokDeleteRuleCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<SpokRepository> spokRepositoryProvider,
      Provider<AuthHubConfirmationCertificationUseCase> authHubConfirmationCertificationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.spokRepositoryProvider = spokRepositoryProvider;
    this.authHubConfirmationCertificationUseCaseProvider = authHubConfirmationCertificationUseCaseProvider;
  }

  // Static counterpart of the constructor, taking the same five providers in the same order.
  public static SpokDeleteRuleCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<SpokRepository> spokRepositoryProvider,
      Provider<AuthHubConfirmationCertificationUseCase> authHubConfirmationCertificationUseCaseProvider) {
    return new SpokDeleteRuleCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, spokRepositoryProvider, authHubConfirmationCertificationUseCaseProvider);
  }

  @Override
  public SpokDeleteRuleCertificationViewModel get() {
    // Resolves the providers in parameter order on every call; if any provider throws, the later
    // ones are not called and no view model is created.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), spokRepositoryProvider.get(), authHubConfirmationCertificationUseCaseProvider.get());
  }

  // Builds the view model directly from already-resolved dependencies, so no provider is involved.
  public static SpokDeleteRuleCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext, SpokRepository spokRepository,
      AuthHubConfirmationCertificationUseCase authHubConfirmationCertificationUseCase) {
    return new SpokDeleteRuleCertificationViewModel(context, powerAuth, mchClientContext, spokRepository, authHubConfirmationCertificationUseCase);
  }
}
