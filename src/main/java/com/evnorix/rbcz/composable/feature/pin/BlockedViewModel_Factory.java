/*
 * Builds BlockedViewModel objects from one preferences provider. get() resolves the provider at
 * call time and passes the result through newInstance to the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.pin;

import com.evnorix.rbcz.preference.PreferencesProvider;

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
public final class BlockedViewModel_Factory implements Factory<BlockedViewModel> {
  private final Provider<PreferencesProvider> preferencesProvider;

  public BlockedViewModel_Factory(Provider<PreferencesProvider> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BlockedViewModel get() {
    // Each call resolves the provider again and creates a separate view model.
    return newInstance(preferencesProvider.get());
  }

  // Usable without a provider when a PreferencesProvider instance is already available.
  public static BlockedViewModel newInstance(PreferencesProvider preferencesProvider) {
    return new BlockedViewModel(preferencesProvider);
  }
}
