/*
 * Builds LoanInsuranceAgreementViewModel instances for Dagger from four dependencies: an Android
 * Context, the client context, an opportunities repository and a consents repository. The
 * constructor only stores the four providers. Nothing is resolved until get(), which pulls one
 * value from each provider per call and forwards them to newInstance in constructor order.
 * newInstance is the single place that calls the view model constructor. A change to that
 * constructor's parameters must therefore be mirrored there, in get(), and in both ways of
 * building this factory.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ConsentsRepository;
import com.evnorix.rbcz.api.repository.OpportunitiesRepository;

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
public final class LoanInsuranceAgreementViewModel_Factory implements Factory<LoanInsuranceAgreementViewModel> {
  // Context provider. Its value is passed as the applicationContext argument.
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  // Provider for the opportunities repository, the third constructor argument.
  private Provider<OpportunitiesRepository> opportunitiesRepositoryProvider;

  // Provider for the consents repository, the last constructor argument.
  private Provider<ConsentsRepository> consentsRepositoryProvider;

  public LoanInsuranceAgreementViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<OpportunitiesRepository> opportunitiesRepositoryProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.opportunitiesRepositoryProvider = opportunitiesRepositoryProvider;
    this.consentsRepositoryProvider = consentsRepositoryProvider;
  }

  public static LoanInsuranceAgreementViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<OpportunitiesRepository> opportunitiesRepositoryProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider) {
    // Static equivalent of the constructor, taking the same four providers in the same order.
    return new LoanInsuranceAgreementViewModel_Factory(contextProvider, clientContextProvider, opportunitiesRepositoryProvider, consentsRepositoryProvider);
  }

  @Override
  public LoanInsuranceAgreementViewModel get() {
    // Four provider reads per call. Because newInstance always uses new, every call returns a
    // distinct view model object.
    return newInstance(contextProvider.get(), clientContextProvider.get(), opportunitiesRepositoryProvider.get(), consentsRepositoryProvider.get());
  }

  // Builds the view model from four ready values, with no provider involved.
  public static LoanInsuranceAgreementViewModel newInstance(Context applicationContext,
      MchClientContext clientContext, OpportunitiesRepository opportunitiesRepository,
      ConsentsRepository consentsRepository) {
    return new LoanInsuranceAgreementViewModel(applicationContext, clientContext, opportunitiesRepository, consentsRepository);
  }
}
