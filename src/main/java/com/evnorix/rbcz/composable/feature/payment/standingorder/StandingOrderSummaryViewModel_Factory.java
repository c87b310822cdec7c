/*
 * Produces StandingOrderSummaryViewModel instances from six providers. The constructor stores
 * them, and get() resolves all six and passes them to newInstance(), which calls the view model
 * constructor in the same order. A fresh view model is built on every get() call, because nothing
 * here holds one.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.api.repository.TransactionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped binding: no instance is reused by this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StandingOrderSummaryViewModel_Factory implements Factory<StandingOrderSummaryViewModel> {
  /**
   * Providers are stored unresolved and read only inside get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  /**
   * Keeps the six providers. The parameter order matches newInstance() and the view model
   * constructor.
   */
  public StandingOrderSummaryViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  /**
   * Providers are resolved once each and left to right, from contextProvider to
   * transactionsRepositoryProvider. If one throws, the rest are skipped and no view model is
   * built.
   */
  @Override
  public StandingOrderSummaryViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the six dependencies.
   */
  public static StandingOrderSummaryViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      TransactionsRepository transactionsRepository) {
    return new StandingOrderSummaryViewModel(context, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, transactionsRepository);
  }
}
