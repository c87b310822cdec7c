/*
 * Builds CountryPickerViewModel objects from one Provider of the catalogs repository. Each get()
 * fetches the repository and passes it to newInstance, which calls the constructor. Code that
 * already holds a repository can call newInstance directly.
 */
package com.evnorix.rbcz.composable.common.dialog.countries;

import com.evnorix.rbcz.api.repository.CatalogsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryPickerViewModel_Factory implements Factory<CountryPickerViewModel> {
  private Provider<CatalogsRepository> repositoryProvider;

  public CountryPickerViewModel_Factory(Provider<CatalogsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryPickerViewModel get() {
    // The repository is fetched again on every call, and the Provider decides whether that yields
    // a shared object.
    return newInstance(repositoryProvider.get());
  }

  public static CountryPickerViewModel newInstance(CatalogsRepository repository) {
    return new CountryPickerViewModel(repository);
  }
}
