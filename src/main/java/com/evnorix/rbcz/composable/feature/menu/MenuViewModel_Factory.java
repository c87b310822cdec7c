/*
 * Builds MenuViewModel instances for Dagger from three providers held by the factory. Each get()
 * resolves Context, BadgeIndication and PreferencesProvider in that order and hands them to the
 * static newInstance, which calls the constructor. Whether the dependencies are shared or fresh is
 * decided by the providers passed in, not here.
 */
package com.evnorix.rbcz.composable.feature.menu;

import android.content.Context;

import com.evnorix.rbcz.api.BadgeIndication;
import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private Provider<Context> contextProvider;

  private Provider<BadgeIndication> badgeIndicationProvider;

  /**
   * Holds a Provider of the PreferencesProvider type; calling get() on it yields the
   * PreferencesProvider itself, not another provider.
   */
  private Provider<PreferencesProvider> preferencesProvider;

  public MenuViewModel_Factory(Provider<Context> contextProvider,
      Provider<BadgeIndication> badgeIndicationProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.badgeIndicationProvider = badgeIndicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MenuViewModel get() {
    return newInstance(contextProvider.get(), badgeIndicationProvider.get(), preferencesProvider.get());
  }

  /**
   * Can be called directly with resolved dependencies; each call constructs a separate
   * MenuViewModel.
   */
  public static MenuViewModel newInstance(Context context, BadgeIndication badgeIndication,
      PreferencesProvider preferencesProvider) {
    return new MenuViewModel(context, badgeIndication, preferencesProvider);
  }
}
