/*
 * Builds RstsDetailViewModel instances for dependency injection by taking one value from each of
 * eight Provider objects and passing them, in a fixed order, to the view model's constructor. The
 * constructor or the static create method stores the providers, and get resolves them on every
 * call. newInstance does the actual construction, so a caller that already holds the dependencies
 * can skip the providers. Nothing is cached here, so each get call yields a new view model.
 */
package com.evnorix.rbcz.composable.feature.rsts;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.PfmRepository;
import com.evnorix.rbcz.api.repository.RstsRepository;
import com.evnorix.rbcz.iface.ISessionManager;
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
public final class RstsDetailViewModel_Factory implements Factory<RstsDetailViewModel> {
  // Providers are held instead of resolved values, so each get call asks them again; whether the
  // same Context or repository comes back each time depends on how the injection graph scopes it.
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<RstsRepository> rstsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<PfmRepository> pfmRepositoryProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  // Only stores the eight providers; nothing is resolved until get runs, so building the factory
  // never triggers creation of a repository or the session manager.
  public RstsDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<RstsRepository> rstsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.clientContextProvider = clientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  @Override
  public RstsDetailViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried from the context
    // through the language preferences; if one throws, the later ones are not queried and no view
    // model is created.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), clientContextProvider.get(), accountsRepositoryProvider.get(), rstsRepositoryProvider.get(), catalogsRepositoryProvider.get(), pfmRepositoryProvider.get(), languagePreferencesProvider.get());
  }

  // Static counterpart of the constructor that returns a new factory on each call, with the
  // providers in the same order.
  public static RstsDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<RstsRepository> rstsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    return new RstsDetailViewModel_Factory(contextProvider, sessionManagerProvider, clientContextProvider, accountsRepositoryProvider, rstsRepositoryProvider, catalogsRepositoryProvider, pfmRepositoryProvider, languagePreferencesProvider);
  }

  public static RstsDetailViewModel newInstance(Context context, ISessionManager sessionManager,
      MchClientContext clientContext, AccountsRepository accountsRepository,
      RstsRepository rstsRepository, CatalogsRepository catalogsRepository,
      PfmRepository pfmRepository, LanguagePreferencesProvider languagePreferences) {
    return new RstsDetailViewModel(context, sessionManager, clientContext, accountsRepository, rstsRepository, catalogsRepository, pfmRepository, languagePreferences);
  }
}
