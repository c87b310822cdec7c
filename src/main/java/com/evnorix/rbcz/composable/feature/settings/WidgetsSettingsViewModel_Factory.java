/*
 * Builds WidgetsSettingsViewModel from five providers: a Context, the payments and accounts
 * repositories, the client context and the preferences. The constructor or create stores the
 * providers. Each get call resolves them all and passes them to newInstance, so a new view model
 * is made on each call while dependency sharing is left to the injection graph.
 */
package com.evnorix.rbcz.composable.feature.settings;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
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
    "rawtypes"
})
public final class WidgetsSettingsViewModel_Factory implements Factory<WidgetsSettingsViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PreferencesProvider> preferencesProvider;

  // Stores the providers only; none is queried until get runs.
  public WidgetsSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.clientContextProvider = clientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static WidgetsSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    // Returns a fresh factory with the providers in constructor order.
    return new WidgetsSettingsViewModel_Factory(contextProvider, paymentsRepositoryProvider, clientContextProvider, accountsRepositoryProvider, preferencesProvider);
  }

  @Override
  public WidgetsSettingsViewModel get() {
    // Providers are queried left to right, from the context to the preferences; an exception from
    // one stops construction and leaves the later ones unqueried.
    return newInstance(contextProvider.get(), paymentsRepositoryProvider.get(), clientContextProvider.get(), accountsRepositoryProvider.get(), preferencesProvider.get());
  }

  // Parameter order matches the view model's constructor, and the resolved values are passed
  // straight through.
  public static WidgetsSettingsViewModel newInstance(Context context,
      PaymentsRepository paymentsRepository, MchClientContext clientContext,
      AccountsRepository accountsRepository, PreferencesProvider preferences) {
    return new WidgetsSettingsViewModel(context, paymentsRepository, clientContext, accountsRepository, preferences);
  }
}
