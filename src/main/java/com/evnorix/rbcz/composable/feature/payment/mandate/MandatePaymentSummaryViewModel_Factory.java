/*
 * Produces MandatePaymentSummaryViewModel objects from six providers, one per constructor
 * argument. The providers are captured once by the constructor or create(). get() resolves all six
 * in parameter order and passes them to newInstance(), where the view model is built. The factory
 * holds no view model and no resolved dependency, so each get() yields a new instance.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MandatePaymentSummaryViewModel_Factory implements Factory<MandatePaymentSummaryViewModel> {
  // Each Provider field is assigned once in the constructor and read only in get().
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  // Does not call or check any provider. A null argument causes a NullPointerException later, when
  // get() dereferences it.
  public MandatePaymentSummaryViewModel_Factory(Provider<Context> contextProvider,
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

  // Static equivalent of the constructor with identical parameter order and no extra behaviour.
  public static MandatePaymentSummaryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new MandatePaymentSummaryViewModel_Factory(contextProvider, mchClientContextProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, transactionsRepositoryProvider);
  }

  // The providers are called left to right, contextProvider first and
  // transactionsRepositoryProvider last. Any exception aborts construction before newInstance
  // runs.
  @Override
  public MandatePaymentSummaryViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  // Direct construction from resolved values. Its parameter list must track the view model's
  // constructor.
  public static MandatePaymentSummaryViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      TransactionsRepository transactionsRepository) {
    return new MandatePaymentSummaryViewModel(context, mchClientContext, accountsRepository, paymentsRepository, catalogsRepository, transactionsRepository);
  }
}
