/*
 * Builds SpokActivationViewModel instances from four providers: Context, MchClientContext,
 * AccountsRepository and SpokRepository. create stores the providers. get resolves all four and
 * passes them to newInstance, which calls the view model constructor directly, so the argument
 * order there must match that constructor's parameter list.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.SpokRepository;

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
public final class SpokActivationViewModel_Factory implements Factory<SpokActivationViewModel> {
  // Holding providers instead of values means no dependency is built until get runs.
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<SpokRepository> spokRepositoryProvider;

  // The constructor is private, so create is the only way to obtain this factory from outside the
  // class.
  private SpokActivationViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<SpokRepository> spokRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.spokRepositoryProvider = spokRepositoryProvider;
  }

  public static SpokActivationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<SpokRepository> spokRepositoryProvider) {
    return new SpokActivationViewModel_Factory(contextProvider, mchClientContextProvider, accountsRepositoryProvider, spokRepositoryProvider);
  }

  @Override
  public SpokActivationViewModel get() {
    // Each provider is asked again on every call, in parameter order; if one throws, the later
    // ones are skipped and no view model is built.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), spokRepositoryProvider.get());
  }

  // Builds the view model straight from dependencies that are already resolved, without touching
  // any provider.
  public static SpokActivationViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      SpokRepository spokRepository) {
    return new SpokActivationViewModel(context, mchClientContext, accountsRepository, spokRepository);
  }
}
