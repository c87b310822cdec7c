/*
 * Builds SettingsViewModel from ten providers covering the Context, session manager, client
 * context, four repositories, PowerAuth and two preference sources. The providers are stored by
 * the constructor or by the static create method. Each get call resolves every provider and passes
 * the results to newInstance, which calls the view model's constructor. The factory keeps no view
 * model, so each get call yields a new one, and instance sharing is left to how the injection
 * graph scopes each dependency.
 */
package com.evnorix.rbcz.composable.feature.settings;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.MobileTokenRepository;
import com.evnorix.rbcz.api.repository.UserRepository;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.PowerAuth;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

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
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // Every dependency is held as a Provider, so nothing is resolved until get is called, and each
  // call resolves the providers again.
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<MobileTokenRepository> mobileTokenRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PowerAuth> powerAuthProvider;

  // PreferencesProvider and LanguagePreferencesProvider are distinct types, so they have separate
  // providers and occupy separate constructor slots.
  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  // Only assigns the ten providers. The parameter order here, in create, in get and in newInstance
  // must match the view model's constructor for the values to reach the right parameters.
  public SettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<MobileTokenRepository> mobileTokenRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.clientContextProvider = clientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.mobileTokenRepositoryProvider = mobileTokenRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.preferencesProvider = preferencesProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  // Static counterpart of the constructor that returns a new factory on every call.
  public static SettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<MobileTokenRepository> mobileTokenRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    return new SettingsViewModel_Factory(contextProvider, sessionManagerProvider, clientContextProvider, accountsRepositoryProvider, creditCardsRepositoryProvider, mobileTokenRepositoryProvider, userRepositoryProvider, powerAuthProvider, preferencesProvider, languagePreferencesProvider);
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates these ten calls left to right, from the context to the language preferences;
    // if any provider throws, the remaining ones are skipped and no view model is constructed.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), clientContextProvider.get(), accountsRepositoryProvider.get(), creditCardsRepositoryProvider.get(), mobileTokenRepositoryProvider.get(), userRepositoryProvider.get(), powerAuthProvider.get(), preferencesProvider.get(), languagePreferencesProvider.get());
  }

  // Builds the view model from resolved values, so no providers are needed when the dependencies
  // are already at hand.
  public static SettingsViewModel newInstance(Context context, ISessionManager sessionManager,
      MchClientContext clientContext, AccountsRepository accountsRepository,
      CreditCardsRepository creditCardsRepository, MobileTokenRepository mobileTokenRepository,
      UserRepository userRepository, PowerAuth powerAuth, PreferencesProvider preferences,
      LanguagePreferencesProvider languagePreferences) {
    return new SettingsViewModel(context, sessionManager, clientContext, accountsRepository, creditCardsRepository, mobileTokenRepository, userRepository, powerAuth, preferences, languagePreferences);
  }
}
