/*
 * Builds PhoneNumberRegistrationVerificationViewModel instances for dependency injection from five
 * providers: Context, MchClientContext, PreferencesProvider, AccountsRepository and
 * PaymentsRepository. The constructor or create stores them. get() resolves each provider in turn
 * and passes the values to newInstance, which calls the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.account.pnm;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneNumberRegistrationVerificationViewModel_Factory implements Factory<PhoneNumberRegistrationVerificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  /**
   * Holds a Provider of PreferencesProvider, not a PreferencesProvider itself. get() resolves it
   * to the object handed to the view model.
   */
  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  public PhoneNumberRegistrationVerificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  /**
   * Static wrapper around the constructor; no provider is resolved here.
   */
  public static PhoneNumberRegistrationVerificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new PhoneNumberRegistrationVerificationViewModel_Factory(contextProvider, mchClientContextProvider, preferencesProvider, accountsRepositoryProvider, paymentsRepositoryProvider);
  }

  @Override
  public PhoneNumberRegistrationVerificationViewModel get() {
    // Resolves the providers in constructor order and returns a new view model each time; this
    // factory caches nothing.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), preferencesProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get());
  }

  /**
   * Builds the view model from objects already in hand. Keep this parameter order aligned with the
   * view model constructor and with get().
   */
  public static PhoneNumberRegistrationVerificationViewModel newInstance(Context context,
      MchClientContext mchClientContext, PreferencesProvider preferencesProvider,
      AccountsRepository accountsRepository, PaymentsRepository paymentsRepository) {
    return new PhoneNumberRegistrationVerificationViewModel(context, mchClientContext, preferencesProvider, accountsRepository, paymentsRepository);
  }
}
