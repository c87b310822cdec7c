/*
 * Builds AccountStatementDetailViewModel from providers of a Context, the client context and the
 * accounts repository. Each get resolves all three and calls newInstance, which forwards them in
 * the same order to the constructor, so no instance is reused between calls.
 */
package com.evnorix.rbcz.composable.feature.account;

import android.content.Context;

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
    "rawtypes"
})
public final class AccountStatementDetailViewModel_Factory implements Factory<AccountStatementDetailViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  public AccountStatementDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public AccountStatementDetailViewModel get() {
    // Resolution order is context, then client context, then repository; if one provider throws,
    // the later ones are skipped.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get());
  }

  // Must list parameters in the constructor's order; it can be called directly when the
  // dependencies are already at hand.
  public static AccountStatementDetailViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository) {
    return new AccountStatementDetailViewModel(context, mchClientContext, accountsRepository);
  }
}
