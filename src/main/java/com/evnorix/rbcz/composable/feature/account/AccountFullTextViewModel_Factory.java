/*
 * Builds AccountFullTextViewModel instances from eleven providers, one per constructor argument.
 * The constructor stores the providers, and get resolves all eleven on each call and passes them
 * to the static newInstance, which invokes the view model constructor in the same order. Nothing
 * is cached, so each get makes a fresh view model. newInstance also serves callers that already
 * hold the dependencies.
 */
package com.evnorix.rbcz.composable.feature.account;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.MovementsRepository;
import com.evnorix.rbcz.api.repository.PfmRepository;
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager;
import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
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
public final class AccountFullTextViewModel_Factory implements Factory<AccountFullTextViewModel> {
  // Providers are read only in get. None is checked for null, so a missing one shows up as a
  // NullPointerException during get rather than at construction.
  private Provider<Context> contextProvider;

  private Provider<DeeplinkDataManager> deeplinkDataManagerProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<MovementsRepository> movementsRepositoryProvider;

  private Provider<BannersRepository> bannersRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<TrtManager> trtManagerProvider;

  private Provider<PfmRepository> pfmRepositoryProvider;

  public AccountFullTextViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeeplinkDataManager> deeplinkDataManagerProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TrtManager> trtManagerProvider, Provider<PfmRepository> pfmRepositoryProvider) {
    // Stores the providers without resolving any of them, so no dependency is created until a view
    // model is requested.
    this.contextProvider = contextProvider;
    this.deeplinkDataManagerProvider = deeplinkDataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.movementsRepositoryProvider = movementsRepositoryProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.trtManagerProvider = trtManagerProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
  }

  @Override
  public AccountFullTextViewModel get() {
    // Arguments are evaluated left to right, from contextProvider to pfmRepositoryProvider. A
    // provider that throws stops the chain, so later dependencies are not resolved and no view
    // model is returned.
    return newInstance(contextProvider.get(), deeplinkDataManagerProvider.get(), sessionManagerProvider.get(), languagePreferencesProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), movementsRepositoryProvider.get(), bannersRepositoryProvider.get(), catalogsRepositoryProvider.get(), trtManagerProvider.get(), pfmRepositoryProvider.get());
  }

  // The parameter order must stay in step with the call in get and with the view model
  // constructor; a constructor change needs both updated together.
  public static AccountFullTextViewModel newInstance(Context context,
      DeeplinkDataManager deeplinkDataManager, ISessionManager sessionManager,
      LanguagePreferencesProvider languagePreferencesProvider,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      MovementsRepository movementsRepository, BannersRepository bannersRepository,
      CatalogsRepository catalogsRepository, TrtManager trtManager, PfmRepository pfmRepository) {
    // Passes every argument through unchanged, nulls included.
    return new AccountFullTextViewModel(context, deeplinkDataManager, sessionManager, languagePreferencesProvider, mchClientContext, accountsRepository, movementsRepository, bannersRepository, catalogsRepository, trtManager, pfmRepository);
  }
}
