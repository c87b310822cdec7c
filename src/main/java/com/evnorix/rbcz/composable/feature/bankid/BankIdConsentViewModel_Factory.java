/*
 * Builds BankIdConsentViewModel instances from a client-context provider and a BankIdRepository
 * provider. Construction through the constructor or create keeps the providers uncalled. Each
 * get() draws one value from each provider and hands them to newInstance, which runs the view
 * model constructor with the context first and the repository second.
 */
package com.evnorix.rbcz.composable.feature.bankid;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.BankIdRepository;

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
public final class BankIdConsentViewModel_Factory implements Factory<BankIdConsentViewModel> {
  private Provider<MchClientContext> contextProvider;

  private Provider<BankIdRepository> repositoryProvider;

  public BankIdConsentViewModel_Factory(Provider<MchClientContext> contextProvider,
      Provider<BankIdRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static BankIdConsentViewModel_Factory create(Provider<MchClientContext> contextProvider,
      Provider<BankIdRepository> repositoryProvider) {
    return new BankIdConsentViewModel_Factory(contextProvider, repositoryProvider);
  }

  @Override
  public BankIdConsentViewModel get() {
    // The providers are called left to right on every get(), so each call yields a freshly
    // constructed view model; an exception from a provider propagates before any view model is
    // built.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static BankIdConsentViewModel newInstance(MchClientContext context,
      BankIdRepository repository) {
    return new BankIdConsentViewModel(context, repository);
  }
}
