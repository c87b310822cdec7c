/*
 * Dagger factory for PreferredContextSettingsViewModel. It holds providers for the
 * MchClientContext and the ProductsRepository. get() resolves both on each call and hands them to
 * newInstance, so every call yields a fresh view model.
 */
package com.evnorix.rbcz.composable.feature.preferredcontext;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ProductsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferredContextSettingsViewModel_Factory implements Factory<PreferredContextSettingsViewModel> {
  private Provider<MchClientContext> contextProvider;

  private Provider<ProductsRepository> repositoryProvider;

  public PreferredContextSettingsViewModel_Factory(Provider<MchClientContext> contextProvider,
      Provider<ProductsRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreferredContextSettingsViewModel get() {
    // Context is resolved before the repository, matching the constructor's parameter order. An
    // exception from either provider stops construction.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  /**
   * The two parameters have different types, so a swapped call would not compile.
   */
  public static PreferredContextSettingsViewModel newInstance(MchClientContext context,
      ProductsRepository repository) {
    return new PreferredContextSettingsViewModel(context, repository);
  }
}
