/*
 * Assembles LoanDetailViewModel from nine injected providers. They cover the Android context,
 * deeplink data, the session manager, language preferences, the client context, the loans,
 * catalogs and banners repositories, and TrtManager. The constructor only stores the providers, so
 * building the factory resolves nothing. Each get() call resolves all nine in declaration order
 * and passes them to the static newInstance, which constructs a new view model. Code that already
 * holds the dependencies can call newInstance directly.
 */
package com.evnorix.rbcz.composable.feature.loan;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.LoansRepository;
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
public final class LoanDetailViewModel_Factory implements Factory<LoanDetailViewModel> {
  /**
   * Every field is final and set once in the constructor; the factory has no other state.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeeplinkDataManager> deeplinkDataManagerProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  private final Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<LoansRepository> loansRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<BannersRepository> bannersRepositoryProvider;

  private final Provider<TrtManager> trtManagerProvider;

  /**
   * Four lists must line up one to one: this parameter order, the field order, the argument order
   * in get() and the view model constructor. Adding a dependency means updating each of them.
   */
  public LoanDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeeplinkDataManager> deeplinkDataManagerProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<LoansRepository> loansRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<TrtManager> trtManagerProvider) {
    this.contextProvider = contextProvider;
    this.deeplinkDataManagerProvider = deeplinkDataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.trtManagerProvider = trtManagerProvider;
  }

  @Override
  public LoanDetailViewModel get() {
    // All nine providers are asked again on every call, so any cost of creating a dependency
    // through its provider is paid for each view model.
    return newInstance(contextProvider.get(), deeplinkDataManagerProvider.get(), sessionManagerProvider.get(), languagePreferencesProvider.get(), mchClientContextProvider.get(), loansRepositoryProvider.get(), catalogsRepositoryProvider.get(), bannersRepositoryProvider.get(), trtManagerProvider.get());
  }

  public static LoanDetailViewModel newInstance(Context context,
      DeeplinkDataManager deeplinkDataManager, ISessionManager sessionManager,
      LanguagePreferencesProvider languagePreferences, MchClientContext mchClientContext,
      LoansRepository loansRepository, CatalogsRepository catalogsRepository,
      BannersRepository bannersRepository, TrtManager trtManager) {
    // This is the only place the view model constructor is called, so a constructor change shows
    // up here as a compile error.
    return new LoanDetailViewModel(context, deeplinkDataManager, sessionManager, languagePreferences, mchClientContext, loansRepository, catalogsRepository, bannersRepository, trtManager);
  }
}
