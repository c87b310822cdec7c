/*
 * Builds MobilityAccountViewModel instances for Dagger from six providers held by the factory:
 * Context, MobilityRepository, MchClientContext, CalendarRepository, AccountsRepository and
 * PreferencesProvider. Each get() resolves all six in that order and passes them to the static
 * newInstance, which calls the constructor. No view model is cached, so each request yields a new
 * one.
 */
package com.evnorix.rbcz.composable.feature.mobility;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CalendarRepository;
import com.evnorix.rbcz.api.repository.MobilityRepository;
import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobilityAccountViewModel_Factory implements Factory<MobilityAccountViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MobilityRepository> mobilityRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CalendarRepository> calendarRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  /**
   * The provider of the PreferencesProvider type; its get() returns the PreferencesProvider passed
   * as the last constructor argument.
   */
  private Provider<PreferencesProvider> preferencesProvider;

  public MobilityAccountViewModel_Factory(Provider<Context> contextProvider,
      Provider<MobilityRepository> mobilityRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.mobilityRepositoryProvider = mobilityRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MobilityAccountViewModel get() {
    // Providers are resolved left to right in one expression; if an earlier provider throws, the
    // later ones are not called and no view model is built.
    return newInstance(contextProvider.get(), mobilityRepositoryProvider.get(), mchClientContextProvider.get(), calendarRepositoryProvider.get(), accountsRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Parameter order matches the constructor exactly; adding a dependency means changing the
   * fields, the constructor, get() and this method together.
   */
  public static MobilityAccountViewModel newInstance(Context context,
      MobilityRepository mobilityRepository, MchClientContext mchClientContext,
      CalendarRepository calendarRepository, AccountsRepository accountsRepository,
      PreferencesProvider preferencesProvider) {
    return new MobilityAccountViewModel(context, mobilityRepository, mchClientContext, calendarRepository, accountsRepository, preferencesProvider);
  }
}
