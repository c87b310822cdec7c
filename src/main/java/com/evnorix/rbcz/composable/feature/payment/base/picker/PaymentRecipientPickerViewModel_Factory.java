/*
 * Builds PaymentRecipientPickerViewModel instances for injection from three providers: an
 * MchClientContext, the payments repository and the accounts repository. The constructor and
 * create() only keep the providers. Each get() resolves them and calls newInstance, which passes
 * them to the view model's constructor.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;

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
public final class PaymentRecipientPickerViewModel_Factory implements Factory<PaymentRecipientPickerViewModel> {
  // Holds the client context type, not an Android Context.
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  public PaymentRecipientPickerViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  // Static equivalent of the constructor, returning a fresh factory on each call.
  public static PaymentRecipientPickerViewModel_Factory create(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new PaymentRecipientPickerViewModel_Factory(mchClientContextProvider, paymentsRepositoryProvider, accountsRepositoryProvider);
  }

  @Override
  public PaymentRecipientPickerViewModel get() {
    // The payments repository comes before the accounts repository here, matching this view
    // model's constructor order.
    return newInstance(mchClientContextProvider.get(), paymentsRepositoryProvider.get(), accountsRepositoryProvider.get());
  }

  // Static, so the view model can be built directly from already resolved dependencies; every call
  // constructs a new instance.
  public static PaymentRecipientPickerViewModel newInstance(MchClientContext mchClientContext,
      PaymentsRepository paymentsRepository, AccountsRepository accountsRepository) {
    return new PaymentRecipientPickerViewModel(mchClientContext, paymentsRepository, accountsRepository);
  }
}
