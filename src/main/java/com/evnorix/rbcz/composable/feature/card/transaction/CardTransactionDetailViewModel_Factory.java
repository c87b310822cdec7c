/*
 * Builds CardTransactionDetailViewModel instances for Hilt from five dependencies: a Context, an
 * ISessionManager, a PfmRepository, an MchClientContext and an AccountsRepository. Each dependency
 * is held as a Provider rather than as a value, so nothing is resolved when the factory is made.
 * get() asks every provider for a value and passes the values, in constructor order, through
 * newInstance. newInstance is the only place here that calls the view model's constructor.
 */
package com.evnorix.rbcz.composable.feature.card.transaction;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.PfmRepository;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardTransactionDetailViewModel_Factory implements Factory<CardTransactionDetailViewModel> {
  /**
   * The providers are stored unresolved. Whether repeated get() calls see the same dependency
   * object or a new one depends on how each type is bound elsewhere, not on this class.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<PfmRepository> pfmRepositoryProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  public CardTransactionDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
    this.clientContextProvider = clientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  /**
   * Static entry point that wraps the five providers without calling any of them, with the same
   * effect as calling the constructor directly.
   */
  public static CardTransactionDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new CardTransactionDetailViewModel_Factory(contextProvider, sessionManagerProvider, pfmRepositoryProvider, clientContextProvider, accountsRepositoryProvider);
  }

  /**
   * Each call resolves all five providers in field order and returns a new view model. If any
   * provider throws, the constructor is never reached and no view model is built.
   */
  @Override
  public CardTransactionDetailViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), pfmRepositoryProvider.get(), clientContextProvider.get(), accountsRepositoryProvider.get());
  }

  /**
   * The parameter order mirrors the view model constructor, so a change to that constructor must
   * be matched here and in get().
   */
  public static CardTransactionDetailViewModel newInstance(Context context,
      ISessionManager sessionManager, PfmRepository pfmRepository,
      MchClientContext clientContext, AccountsRepository accountsRepository) {
    return new CardTransactionDetailViewModel(context, sessionManager, pfmRepository, clientContext, accountsRepository);
  }
}
