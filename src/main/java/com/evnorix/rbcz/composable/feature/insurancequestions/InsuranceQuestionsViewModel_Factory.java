/*
 * Builds InsuranceQuestionsViewModel instances from four injected providers. The constructor only
 * stores the providers, so nothing is resolved when the factory is built. Each get() call asks
 * every provider for a value and passes the results to the static newInstance, the one place that
 * calls the view model constructor. Code that already holds the four dependencies can call
 * newInstance directly and skip the providers.
 */
package com.evnorix.rbcz.composable.feature.insurancequestions;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsuranceQuestionsViewModel_Factory implements Factory<InsuranceQuestionsViewModel> {
  /**
   * Providers are stored instead of resolved values, so each get() call fetches its dependencies
   * when it runs rather than when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<GetInsuranceQuestionsUseCase> getInsuranceQuestionsUseCaseProvider;

  private final Provider<CreateInsuranceMeetingProtocolUseCase> createInsuranceMeetingProtocolUseCaseProvider;

  public InsuranceQuestionsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<GetInsuranceQuestionsUseCase> getInsuranceQuestionsUseCaseProvider,
      Provider<CreateInsuranceMeetingProtocolUseCase> createInsuranceMeetingProtocolUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.getInsuranceQuestionsUseCaseProvider = getInsuranceQuestionsUseCaseProvider;
    this.createInsuranceMeetingProtocolUseCaseProvider = createInsuranceMeetingProtocolUseCaseProvider;
  }

  @Override
  public InsuranceQuestionsViewModel get() {
    // The providers are queried left to right in constructor-parameter order. Nothing caches the
    // result, so each call builds a new view model.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), getInsuranceQuestionsUseCaseProvider.get(), createInsuranceMeetingProtocolUseCaseProvider.get());
  }

  /**
   * The argument order must match the view model constructor. A change to that constructor needs
   * the same change here and in get().
   */
  public static InsuranceQuestionsViewModel newInstance(Context context,
      MchClientContext mchClientContext, GetInsuranceQuestionsUseCase getInsuranceQuestionsUseCase,
      CreateInsuranceMeetingProtocolUseCase createInsuranceMeetingProtocolUseCase) {
    return new InsuranceQuestionsViewModel(context, mchClientContext, getInsuranceQuestionsUseCase, createInsuranceMeetingProtocolUseCase);
  }
}
