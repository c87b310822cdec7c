/*
 * Builds FpoPaymentSummaryViewModel for Dagger from six injected providers. get() resolves every
 * provider and passes the results to newInstance, which calls the constructor in the same order.
 * No provider is called until get(), so dependency failures surface there.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FpoPaymentSummaryViewModel_Factory implements Factory<FpoPaymentSummaryViewModel> {
  /**
   * Providers are kept rather than values, so each get() fetches fresh dependencies from the
   * graph.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  /**
   * Assignment only; creating the factory resolves nothing.
   */
  public FpoPaymentSummaryViewModel_Factory(Provider<Context> contextProvider,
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
   * Returns a distinct view model on every call, because nothing is cached here.
   */
  @Override
  public FpoPaymentSummaryViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  /**
   * Static entry for building the view model from values already in hand; the arguments pass
   * straight through.
   */
  public static FpoPaymentSummaryViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      TransactionsRepository transactionsRepository) {
    return new FpoPaymentSummaryViewModel(context, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, transactionsRepository);
  }
}
