/*
 * Builds DomesticPaymentSummaryViewModel instances for dependency injection from six providers,
 * one per constructor argument. create wraps the providers, get resolves each of them once, and
 * newInstance passes the results to the view model constructor. The static newInstance also lets
 * code that already holds the dependencies build the view model directly.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomesticPaymentSummaryViewModel_Factory implements Factory<DomesticPaymentSummaryViewModel> {
  // The six provider fields map one to one onto the constructor parameters, in the same order that
  // get reads them.
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  public DomesticPaymentSummaryViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  // Equivalent to calling the constructor. Because each provider has its own type argument, an
  // argument-order mistake is a compile error.
  public static DomesticPaymentSummaryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new DomesticPaymentSummaryViewModel_Factory(contextProvider, clientContextProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, transactionsRepositoryProvider);
  }

  @Override
  public DomesticPaymentSummaryViewModel get() {
    // Providers are resolved left to right, from contextProvider to
    // transactionsRepositoryProvider, and an exception in one stops the rest. Each call produces a
    // fresh view model.
    return newInstance(contextProvider.get(), clientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  public static DomesticPaymentSummaryViewModel newInstance(Context context,
      MchClientContext clientContext, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      TransactionsRepository transactionsRepository) {
    // Does no validation; values, null included, go to the constructor exactly as given.
    return new DomesticPaymentSummaryViewModel(context, clientContext, accountsRepository, paymentsRepository, catalogsRepository, transactionsRepository);
  }
}
