/*
 * Creates RecipientChangeNameViewModel from a MchClientContext and a PaymentsRepository. get()
 * resolves both providers and hands the values to newInstance. newInstance calls the constructor
 * directly for callers that already hold the dependencies.
 */
package com.evnorix.rbcz.composable.feature.account.recipients;

import com.evnorix.rbcz.MchClientContext;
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
public final class RecipientChangeNameViewModel_Factory implements Factory<RecipientChangeNameViewModel> {
  // The factory's only state: two final providers set in the constructor.
  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public RecipientChangeNameViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public RecipientChangeNameViewModel get() {
    // Resolves the client context before the payments repository and builds a new view model on
    // each call.
    return newInstance(mchClientContextProvider.get(), paymentsRepositoryProvider.get());
  }

  public static RecipientChangeNameViewModel newInstance(MchClientContext mchClientContext,
      PaymentsRepository paymentsRepository) {
    // Forwards the two arguments unchanged and in the same order.
    return new RecipientChangeNameViewModel(mchClientContext, paymentsRepository);
  }
}
