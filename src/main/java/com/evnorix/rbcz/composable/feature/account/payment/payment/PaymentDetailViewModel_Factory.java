/*
 * Builds PaymentDetailViewModel from six providers: the context, the client context, and the
 * payments, catalogs, transactions and accounts repositories. The providers are held unresolved
 * and read only when get() is called, so the scope of each binding decides whether the ViewModel
 * shares an object. get() resolves all six and calls newInstance, which invokes the constructor,
 * giving a new ViewModel on each call.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment;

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
public final class PaymentDetailViewModel_Factory implements Factory<PaymentDetailViewModel> {
  /**
   * The six provider fields map one to one onto the ViewModel's constructor parameters and are
   * read only in get().
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  public PaymentDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  /**
   * Static factory method that accepts the constructor's providers in the same order and returns a
   * new factory.
   */
  public static PaymentDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new PaymentDetailViewModel_Factory(contextProvider, clientContextProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, transactionsRepositoryProvider, accountsRepositoryProvider);
  }

  @Override
  public PaymentDetailViewModel get() {
    // The providers are resolved left to right, from context to accounts repository. An exception
    // in one of them leaves no ViewModel constructed.
    return newInstance(contextProvider.get(), clientContextProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), transactionsRepositoryProvider.get(), accountsRepositoryProvider.get());
  }

  /**
   * Direct construction from resolved values, shared by get() and by any caller that already has
   * all six dependencies.
   */
  public static PaymentDetailViewModel newInstance(Context context,
      MchClientContext clientContext, PaymentsRepository paymentsRepository,
      CatalogsRepository catalogsRepository, TransactionsRepository transactionsRepository,
      AccountsRepository accountsRepository) {
    return new PaymentDetailViewModel(context, clientContext, paymentsRepository, catalogsRepository, transactionsRepository, accountsRepository);
  }
}
