/*
 * Builds WidgetCreditCardSettingsViewModel from a Context, the MchClientContext, a
 * CreditCardsRepository, a LanguagePreferencesProvider and the DashboardSettingsRepository. The
 * constructor or the static create() stores one provider per dependency. get() resolves the
 * providers, and newInstance() calls the view model constructor with the five values in the same
 * order.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.repository.DashboardSettingsRepository;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetCreditCardSettingsViewModel_Factory implements Factory<WidgetCreditCardSettingsViewModel> {
  /**
   * Each field is written once by the constructor and read only in get(). The declaration order
   * mirrors the constructor parameters.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider;

  public WidgetCreditCardSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.dashboardSettingsRepositoryProvider = dashboardSettingsRepositoryProvider;
  }

  /**
   * Static wrapper around the constructor with the same five parameters in the same order. Every
   * call returns a separate factory.
   */
  public static WidgetCreditCardSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider) {
    return new WidgetCreditCardSettingsViewModel_Factory(contextProvider, mchClientContextProvider, creditCardsRepositoryProvider, languagePreferencesProvider, dashboardSettingsRepositoryProvider);
  }

  @Override
  public WidgetCreditCardSettingsViewModel get() {
    // Looks up all five providers left to right and builds a new view model on each call. If one
    // lookup throws, the later providers are not asked and nothing is constructed.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), creditCardsRepositoryProvider.get(), languagePreferencesProvider.get(), dashboardSettingsRepositoryProvider.get());
  }

  /**
   * Passes the arguments straight to the view model constructor. The languagePreferences parameter
   * is the value that languagePreferencesProvider supplied in get().
   */
  public static WidgetCreditCardSettingsViewModel newInstance(Context context,
      MchClientContext mchClientContext, CreditCardsRepository creditCardsRepository,
      LanguagePreferencesProvider languagePreferences,
      DashboardSettingsRepository dashboardSettingsRepository) {
    return new WidgetCreditCardSettingsViewModel(context, mchClientContext, creditCardsRepository, languagePreferences, dashboardSettingsRepository);
  }
}
