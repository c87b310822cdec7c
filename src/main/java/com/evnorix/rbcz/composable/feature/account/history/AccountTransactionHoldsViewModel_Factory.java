/*
 * Builds AccountTransactionHoldsViewModel objects from seven dependency providers held in fields.
 * The constructor only stores them. Each get call resolves all seven in one fixed order and passes
 * them to newInstance, which runs the view model constructor. The order (context, session manager,
 * client context, holds, catalogs and PFM repositories, language preferences) must match that
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.account.history;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.HoldsRepository;
import com.evnorix.rbcz.api.repository.PfmRepository;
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
public final class AccountTransactionHoldsViewModel_Factory implements Factory<AccountTransactionHoldsViewModel> {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved again on every get
   * call.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<HoldsRepository> holdsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<PfmRepository> pfmRepositoryProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  /**
   * Nothing is validated here; a null provider only surfaces as a NullPointerException when get
   * calls it.
   */
  public AccountTransactionHoldsViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<HoldsRepository> holdsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.holdsRepositoryProvider = holdsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  @Override
  public AccountTransactionHoldsViewModel get() {
    // Two get calls give two distinct view models and call each of the seven providers twice.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), holdsRepositoryProvider.get(), catalogsRepositoryProvider.get(), pfmRepositoryProvider.get(), languagePreferencesProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the dependencies; the parameter order
   * must stay in step with the view model constructor.
   */
  public static AccountTransactionHoldsViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      HoldsRepository holdsRepository, CatalogsRepository catalogsRepository,
      PfmRepository pfmRepository, LanguagePreferencesProvider languagePreferencesProvider) {
    return new AccountTransactionHoldsViewModel(context, sessionManager, mchClientContext, holdsRepository, catalogsRepository, pfmRepository, languagePreferencesProvider);
  }
}
