/*
 * Builds DeferredPaymentDetailViewModel instances for Dagger from two injected dependencies: a
 * client context and an accounts repository. The constructor only stores a Provider for each one.
 * Each get() call pulls one value from every provider and passes them to newInstance, which runs
 * the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.loan.deferredpayment;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;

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
public final class DeferredPaymentDetailViewModel_Factory implements Factory<DeferredPaymentDetailViewModel> {
  // Source of the client context. It is read once per get() call and nothing is cached in this
  // class.
  private Provider<MchClientContext> clientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  public DeferredPaymentDetailViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  // Static entry point that wraps the constructor. The two providers are kept exactly as given,
  // with no null check.
  public static DeferredPaymentDetailViewModel_Factory create(
      Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new DeferredPaymentDetailViewModel_Factory(clientContextProvider, accountsRepositoryProvider);
  }

  @Override
  public DeferredPaymentDetailViewModel get() {
    return newInstance(clientContextProvider.get(), accountsRepositoryProvider.get());
  }

  // Lets a caller build the view model from values it already holds, without any provider. The
  // argument order matches the view model constructor.
  public static DeferredPaymentDetailViewModel newInstance(MchClientContext clientContext,
      AccountsRepository accountsRepository) {
    return new DeferredPaymentDetailViewModel(clientContext, accountsRepository);
  }
}
