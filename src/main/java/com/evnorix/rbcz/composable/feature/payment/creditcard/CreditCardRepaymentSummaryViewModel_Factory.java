/*
 * Builds a CreditCardRepaymentSummaryViewModel from six providers: context, client context, and
 * the accounts, payments, catalogs and transactions repositories. Both create and the constructor
 * only store the providers. get() resolves one value from each provider in field order and passes
 * them by position to newInstance, which calls the view model constructor. All three parameter
 * lists must therefore keep the same order.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard;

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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditCardRepaymentSummaryViewModel_Factory implements Factory<CreditCardRepaymentSummaryViewModel> {
  /**
   * Each provider is set once at construction and read only by get(), which requests a value on
   * every call.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  public CreditCardRepaymentSummaryViewModel_Factory(Provider<Context> contextProvider,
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
   * Static entry point that does the same as the public constructor. It resolves no provider, so
   * it can be called before any dependency has been built.
   */
  public static CreditCardRepaymentSummaryViewModel_Factory create(
      Provider<Context> contextProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new CreditCardRepaymentSummaryViewModel_Factory(contextProvider, mchClientContextProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, transactionsRepositoryProvider);
  }

  /**
   * If a provider throws, the providers after it are not queried and no view model is returned.
   */
  @Override
  public CreditCardRepaymentSummaryViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  /**
   * Lets a caller that already holds the six dependencies build the view model without providers.
   * Null arguments are passed on without checks.
   */
  public static CreditCardRepaymentSummaryViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      TransactionsRepository transactionsRepository) {
    return new CreditCardRepaymentSummaryViewModel(context, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, transactionsRepository);
  }
}
