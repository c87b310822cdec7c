/*
 * Builds RbExchangeFormViewModel from five dependencies: context, session manager, client context,
 * and the accounts and payments repositories. The constructor stores one Provider each. Each get()
 * resolves all five and passes them to newInstance, which creates a new view model. Unlike the
 * certification factory, this class has no static create(), so it is built through its
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbExchangeFormViewModel_Factory implements Factory<RbExchangeFormViewModel> {
  /**
   * The five provider fields are read only by get(). newInstance ignores them and takes plain
   * values.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  /**
   * The argument order matches newInstance and the view model constructor. All five types differ,
   * so a swapped pair fails to compile.
   */
  public RbExchangeFormViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public RbExchangeFormViewModel get() {
    // Resolves the providers once each, from left to right, for every view model built. An
    // exception from any provider stops the build before the constructor runs.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get());
  }

  /**
   * Creates the view model from values already in hand, bypassing the providers.
   */
  public static RbExchangeFormViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      AccountsRepository accountsRepository, PaymentsRepository paymentsRepository) {
    return new RbExchangeFormViewModel(context, sessionManager, mchClientContext, accountsRepository, paymentsRepository);
  }
}
