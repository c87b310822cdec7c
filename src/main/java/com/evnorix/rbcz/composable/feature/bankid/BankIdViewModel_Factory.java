/*
 * Builds BankIdViewModel instances from three providers: client context, BankIdRepository and
 * CatalogsRepository. The constructor and create only store the providers. On get(), each provider
 * is called once and the three values go to newInstance, which passes them to the view model
 * constructor in the same order.
 */
package com.evnorix.rbcz.composable.feature.bankid;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.BankIdRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;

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
public final class BankIdViewModel_Factory implements Factory<BankIdViewModel> {
  private Provider<MchClientContext> contextProvider;

  private Provider<BankIdRepository> repositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  public BankIdViewModel_Factory(Provider<MchClientContext> contextProvider,
      Provider<BankIdRepository> repositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  public static BankIdViewModel_Factory create(Provider<MchClientContext> contextProvider,
      Provider<BankIdRepository> repositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    return new BankIdViewModel_Factory(contextProvider, repositoryProvider, catalogsRepositoryProvider);
  }

  @Override
  public BankIdViewModel get() {
    // Java evaluates the arguments left to right, so the context provider is called first and the
    // catalogs provider last; if one throws, later providers are skipped and no view model is
    // made.
    return newInstance(contextProvider.get(), repositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  // Static, so code already holding the three dependencies can build the view model without any
  // providers.
  public static BankIdViewModel newInstance(MchClientContext context, BankIdRepository repository,
      CatalogsRepository catalogsRepository) {
    return new BankIdViewModel(context, repository, catalogsRepository);
  }
}
