/*
 * Builds BankContactsScreenViewModel instances from two injected providers, one for the client
 * context and one for the clients repository. The constructor or create only stores the providers
 * without calling them. Each get() then asks both providers for a value and passes the pair to
 * newInstance, which calls the view model constructor directly.
 */
package com.evnorix.rbcz.composable.feature.bankcontacts;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ClientsRepository;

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
public final class BankContactsScreenViewModel_Factory implements Factory<BankContactsScreenViewModel> {
  private Provider<MchClientContext> contextProvider;

  private Provider<ClientsRepository> repositoryProvider;

  public BankContactsScreenViewModel_Factory(Provider<MchClientContext> contextProvider,
      Provider<ClientsRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static BankContactsScreenViewModel_Factory create(
      Provider<MchClientContext> contextProvider,
      Provider<ClientsRepository> repositoryProvider) {
    return new BankContactsScreenViewModel_Factory(contextProvider, repositoryProvider);
  }

  @Override
  public BankContactsScreenViewModel get() {
    // Both providers are asked afresh on every call and a new view model is constructed each time;
    // if either provider throws, construction stops and no view model exists.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static BankContactsScreenViewModel newInstance(MchClientContext context,
      ClientsRepository repository) {
    return new BankContactsScreenViewModel(context, repository);
  }
}
