/*
 * Builds CardTransactionHoldsViewModel instances for Hilt from seven dependencies: a Context, an
 * ISessionManager, an MchClientContext, a DebitCardsRepository, a CatalogsRepository, a
 * PfmRepository and a LanguagePreferencesProvider. All seven are kept as unresolved Providers.
 * get() pulls a value from each one and forwards the values through newInstance, which holds the
 * single constructor call. The field order, the parameter order of create and newInstance, and the
 * argument order in get() all follow the constructor's order.
 */
package com.evnorix.rbcz.composable.feature.card.transaction;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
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
public final class CardTransactionHoldsViewModel_Factory implements Factory<CardTransactionHoldsViewModel> {
  /**
   * Each provider is read once per get() call. Whether it hands back a shared or a fresh object
   * depends on its binding, not on this factory.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<PfmRepository> pfmRepositoryProvider;

  /**
   * The name clashes with the Provider suffix used by the other fields. This field's get() returns
   * the LanguagePreferencesProvider object itself, which is then passed to the view model.
   */
  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  public CardTransactionHoldsViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.clientContextProvider = clientContextProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  /**
   * Static wrapper around the constructor. It stores the seven providers without resolving any of
   * them.
   */
  public static CardTransactionHoldsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    return new CardTransactionHoldsViewModel_Factory(contextProvider, sessionManagerProvider, clientContextProvider, debitCardsRepositoryProvider, catalogsRepositoryProvider, pfmRepositoryProvider, languagePreferencesProvider);
  }

  /**
   * Resolves the providers in declaration order, from context through to language preferences. An
   * exception from any of them stops the build before the view model constructor runs. Every
   * successful call returns a distinct view model.
   */
  @Override
  public CardTransactionHoldsViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), clientContextProvider.get(), debitCardsRepositoryProvider.get(), catalogsRepositoryProvider.get(), pfmRepositoryProvider.get(), languagePreferencesProvider.get());
  }

  /**
   * Keep this parameter list in step with the CardTransactionHoldsViewModel constructor. Each type
   * appears once, so a reorder that misses this method shows up as a type mismatch.
   */
  public static CardTransactionHoldsViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext clientContext,
      DebitCardsRepository debitCardsRepository, CatalogsRepository catalogsRepository,
      PfmRepository pfmRepository, LanguagePreferencesProvider languagePreferencesProvider) {
    return new CardTransactionHoldsViewModel(context, sessionManager, clientContext, debitCardsRepository, catalogsRepository, pfmRepository, languagePreferencesProvider);
  }
}
