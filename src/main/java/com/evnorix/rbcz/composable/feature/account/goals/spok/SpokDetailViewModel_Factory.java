/*
 * Builds SpokDetailViewModel from five providers: Context, MchClientContext, AccountsRepository,
 * DebitCardsRepository and SpokRepository. The public constructor or create stores the providers.
 * get resolves all five and hands them to newInstance, which calls the view model constructor in
 * that order, so the argument order in each method must match that constructor.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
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
public final class SpokDetailViewModel_Factory implements Factory<SpokDetailViewModel> {
  // Each dependency is held as a provider, so it is built only when get runs.
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<SpokRepository> spokRepositoryProvider;

  // Only stores the five providers; create gives the same result through a static call.
  public SpokDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<SpokRepository> spokRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.spokRepositoryProvider = spokRepositoryProvider;
  }

  // Static counterpart of the constructor, with the providers in the same order.
  public static SpokDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<SpokRepository> spokRepositoryProvider) {
    return new SpokDetailViewModel_Factory(contextProvider, mchClientContextProvider, accountsRepositoryProvider, debitCardsRepositoryProvider, spokRepositoryProvider);
  }

  @Override
  public SpokDetailViewModel get() {
    // Asks each provider again on every call, in parameter order; an exception from one provider
    // stops creation before the later ones run.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), debitCardsRepositoryProvider.get(), spokRepositoryProvider.get());
  }

  // Creates the view model from values already in hand, without any provider.
  public static SpokDetailViewModel newInstance(Context context,
      MchClientContext mchClientContext, AccountsRepository accountsRepository,
      DebitCardsRepository debitCardsRepository, SpokRepository spokRepository) {
    return new SpokDetailViewModel(context, mchClientContext, accountsRepository, debitCardsRepository, spokRepository);
  }
}
