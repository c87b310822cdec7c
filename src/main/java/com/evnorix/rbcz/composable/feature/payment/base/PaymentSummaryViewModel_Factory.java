/*
 * Builds PaymentSummaryViewModel instances for injection from five providers: a client context and
 * the accounts, payments, catalogs and transactions repositories. The constructor only stores the
 * providers, so nothing is fetched until get() runs. Each get() takes one value from every
 * provider and passes them, in constructor order, to newInstance, which calls the view model's
 * constructor directly.
 */
package com.evnorix.rbcz.composable.feature.payment.base;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PaymentSummaryViewModel_Factory implements Factory<PaymentSummaryViewModel> {
  // Supplies an MchClientContext, not an Android Context, despite the field name.
  private Provider<MchClientContext> contextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  public PaymentSummaryViewModel_Factory(Provider<MchClientContext> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  @Override
  public PaymentSummaryViewModel get() {
    // Providers are read left to right, so the dependencies are fetched in the order the view
    // model's constructor expects, and every call returns a new view model.
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  // Static, so a caller that already holds the five dependencies can build the view model without
  // going through providers.
  public static PaymentSummaryViewModel newInstance(MchClientContext context,
      AccountsRepository accountsRepository, PaymentsRepository paymentsRepository,
      CatalogsRepository catalogsRepository, TransactionsRepository transactionsRepository) {
    return new PaymentSummaryViewModel(context, accountsRepository, paymentsRepository, catalogsRepository, transactionsRepository);
  }
}
