/*
 * Builds WithdrawalDetailViewModel instances for Dagger from three providers: the clients
 * repository, a withdrawal-detail use case and language preferences. get() resolves all three and
 * hands them to newInstance, which calls the view model constructor. create wraps the constructor
 * for use by a component.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal;

import com.evnorix.rbcz.api.repository.ClientsRepository;
import com.evnorix.rbcz.composable.feature.appointments.detail.usecase.GetWithdrawalDetailUseCase;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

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
public final class WithdrawalDetailViewModel_Factory implements Factory<WithdrawalDetailViewModel> {
  // Each field is written once in the constructor and only read by get().
  private Provider<ClientsRepository> clientsRepositoryProvider;

  private Provider<GetWithdrawalDetailUseCase> getWithdrawalDetailUseCaseProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProviderProvider;

  // Stores the providers unresolved, so building the factory creates no dependency.
  public WithdrawalDetailViewModel_Factory(Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<GetWithdrawalDetailUseCase> getWithdrawalDetailUseCaseProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProviderProvider) {
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.getWithdrawalDetailUseCaseProvider = getWithdrawalDetailUseCaseProvider;
    this.languagePreferencesProviderProvider = languagePreferencesProviderProvider;
  }

  public static WithdrawalDetailViewModel_Factory create(
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<GetWithdrawalDetailUseCase> getWithdrawalDetailUseCaseProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProviderProvider) {
    return new WithdrawalDetailViewModel_Factory(clientsRepositoryProvider, getWithdrawalDetailUseCaseProvider, languagePreferencesProviderProvider);
  }

  @Override
  public WithdrawalDetailViewModel get() {
    // Returns a new view model on each call. The providers are asked in order, and an exception
    // from any of them stops construction.
    return newInstance(clientsRepositoryProvider.get(), getWithdrawalDetailUseCaseProvider.get(), languagePreferencesProviderProvider.get());
  }

  // Static, so a component that holds resolved dependencies can build the view model without this
  // factory. Parameter order mirrors the constructor.
  public static WithdrawalDetailViewModel newInstance(ClientsRepository clientsRepository,
      GetWithdrawalDetailUseCase getWithdrawalDetailUseCase,
      LanguagePreferencesProvider languagePreferencesProvider) {
    return new WithdrawalDetailViewModel(clientsRepository, getWithdrawalDetailUseCase, languagePreferencesProvider);
  }
}
