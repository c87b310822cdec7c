/*
 * Builds PaymentToMobileSummaryViewModel objects for Dagger from providers of the MchClientContext
 * and the accounts, payments, catalogs and transactions repositories. The factory is made through
 * its constructor or create(), and both only store the providers. get() resolves each provider
 * once and passes the values through newInstance to the view model constructor, in the same order.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile;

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
public final class PaymentToMobileSummaryViewModel_Factory implements Factory<PaymentToMobileSummaryViewModel> {
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  /**
   * Assigns the five providers without calling any of them; a null provider surfaces only when
   * get() reaches it.
   */
  public PaymentToMobileSummaryViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order. It also resolves nothing
   * at creation time.
   */
  public static PaymentToMobileSummaryViewModel_Factory create(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new PaymentToMobileSummaryViewModel_Factory(mchClientContextProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, transactionsRepositoryProvider);
  }

  /**
   * Resolves the providers left to right, MchClientContext first and TransactionsRepository last.
   * An exception from one provider stops the rest from being asked.
   */
  @Override
  public PaymentToMobileSummaryViewModel get() {
    return newInstance(mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  /**
   * Straight pass-through to the view model constructor. The parameter types all differ, so a
   * misordered argument fails to compile.
   */
  public static PaymentToMobileSummaryViewModel newInstance(MchClientContext mchClientContext,
      AccountsRepository accountsRepository, PaymentsRepository paymentsRepository,
      CatalogsRepository catalogsRepository, TransactionsRepository transactionsRepository) {
    return new PaymentToMobileSummaryViewModel(mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, transactionsRepository);
  }
}
