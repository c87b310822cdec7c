/*
 * Builds MarketingSettingsViewModel instances for Dagger. The factory holds a provider for its
 * single dependency; each get() pulls an SpbRepository from it and passes it to the static
 * newInstance, which calls the constructor.
 */
package com.evnorix.rbcz.composable.feature.marketingsettings;

import com.evnorix.rbcz.api.repository.SpbRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingSettingsViewModel_Factory implements Factory<MarketingSettingsViewModel> {
  private Provider<SpbRepository> spbRepositoryProvider;

  public MarketingSettingsViewModel_Factory(Provider<SpbRepository> spbRepositoryProvider) {
    this.spbRepositoryProvider = spbRepositoryProvider;
  }

  @Override
  public MarketingSettingsViewModel get() {
    return newInstance(spbRepositoryProvider.get());
  }

  /**
   * Takes the already resolved repository, so a view model can be built without going through a
   * provider; every call returns a new object.
   */
  public static MarketingSettingsViewModel newInstance(SpbRepository spbRepository) {
    return new MarketingSettingsViewModel(spbRepository);
  }
}
