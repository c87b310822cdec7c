/*
 * Builds PhoneNumberRegistrationIntroViewModel instances for dependency injection from four
 * providers: Context, MchClientContext, AccountsRepository and ContactsRepository. The providers
 * are stored at construction. get() resolves each one and passes the results to newInstance, which
 * invokes the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.account.pnm;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.ContactsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneNumberRegistrationIntroViewModel_Factory implements Factory<PhoneNumberRegistrationIntroViewModel> {
  /**
   * Resolved only inside get(), once per call, not when the factory is built.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  public PhoneNumberRegistrationIntroViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  /**
   * Equivalent to the constructor; it resolves no provider.
   */
  public static PhoneNumberRegistrationIntroViewModel_Factory create(
      Provider<Context> contextProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new PhoneNumberRegistrationIntroViewModel_Factory(contextProvider, mchClientContextProvider, accountsRepositoryProvider, contactsRepositoryProvider);
  }

  @Override
  public PhoneNumberRegistrationIntroViewModel get() {
    // Fetches the four values in constructor order and creates a new view model on every call.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), contactsRepositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the dependencies. The parameter order
   * must match the view model constructor.
   */
  public static PhoneNumberRegistrationIntroViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      ContactsRepository contactsRepository) {
    return new PhoneNumberRegistrationIntroViewModel(context, mchClientContext, accountsRepository, contactsRepository);
  }
}
