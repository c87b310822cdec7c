/*
 * Builds AccountInsuranceAgreementViewModel objects for Dagger. The constructor or create stores
 * three Providers, and each get() pulls one value from each of them and passes the three values to
 * newInstance, which calls the view model constructor. Because nothing is cached, every get()
 * returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.account.insurance;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ConsentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountInsuranceAgreementViewModel_Factory implements Factory<AccountInsuranceAgreementViewModel> {
  /**
   * Stored as a Provider rather than a resolved Context, so the lookup waits until get() and runs
   * again on each call.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<ConsentsRepository> consentsRepositoryProvider;

  public AccountInsuranceAgreementViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.consentsRepositoryProvider = consentsRepositoryProvider;
  }

  public static AccountInsuranceAgreementViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider) {
    return new AccountInsuranceAgreementViewModel_Factory(contextProvider, mchClientContextProvider, consentsRepositoryProvider);
  }

  @Override
  public AccountInsuranceAgreementViewModel get() {
    // Arguments are read in the order the view model constructor declares them. Whether a provider
    // hands back a shared or a fresh object depends on its binding, not on this factory.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), consentsRepositoryProvider.get());
  }

  public static AccountInsuranceAgreementViewModel newInstance(Context context,
      MchClientContext mchClientContext, ConsentsRepository consentsRepository) {
    // Callers that already hold the three dependencies can use this static method directly and
    // need no providers.
    return new AccountInsuranceAgreementViewModel(context, mchClientContext, consentsRepository);
  }
}
