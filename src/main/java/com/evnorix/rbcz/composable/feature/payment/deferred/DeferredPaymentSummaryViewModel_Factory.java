/*
 * Builds a DeferredPaymentSummaryViewModel from six providers: context, client context, and the
 * accounts, payments, catalogs and transactions repositories. The public constructor only stores
 * the providers. get() resolves one value from each in field order and passes them by position to
 * newInstance. That order must match the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred;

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
public final class DeferredPaymentSummaryViewModel_Factory implements Factory<DeferredPaymentSummaryViewModel> {
  /**
   * Set once by the constructor and read only in get(), which requests a value from each provider
   * on every call.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  public DeferredPaymentSummaryViewModel_Factory(Provider<Context> contextProvider,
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
   * Providers are queried left to right, from context to the transactions repository. An exception
   * from one means the later ones are not called and no view model is returned.
   */
  @Override
  public DeferredPaymentSummaryViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  /**
   * Constructs the view model from ready dependencies without providers. Arguments, including
   * nulls, are passed through unchanged.
   */
  public static DeferredPaymentSummaryViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      TransactionsRepository transactionsRepository) {
    return new DeferredPaymentSummaryViewModel(context, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, transactionsRepository);
  }
}
