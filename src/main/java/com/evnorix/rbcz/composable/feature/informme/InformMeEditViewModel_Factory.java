/*
 * Builds InformMeEditViewModel from four Provider handles: context, client context, accounts
 * repository and debit cards repository. The constructor is private, so create() is the only way
 * to get a factory from outside. get() resolves the handles and passes them to newInstance, which
 * can also be called directly with dependencies that are already built.
 */
package com.evnorix.rbcz.composable.feature.informme;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;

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
public final class InformMeEditViewModel_Factory implements Factory<InformMeEditViewModel> {
  // The providers are held unresolved until get() asks for a view model.
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  // Private and assignment only, so outside code must go through create(); the providers are not
  // touched here.
  private InformMeEditViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
  }

  public static InformMeEditViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider) {
    return new InformMeEditViewModel_Factory(contextProvider, mchClientContextProvider, accountsRepositoryProvider, debitCardsRepositoryProvider);
  }

  // Resolves each of the four providers once, in field order, and returns a new view model per
  // call. A null handle throws NullPointerException.
  @Override
  public InformMeEditViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), debitCardsRepositoryProvider.get());
  }

  // The arguments are passed through by position, so they must follow InformMeEditViewModel's
  // constructor order.
  public static InformMeEditViewModel newInstance(Context context, MchClientContext mchClientContext,
      AccountsRepository accountsRepository, DebitCardsRepository debitCardsRepository) {
    return new InformMeEditViewModel(context, mchClientContext, accountsRepository, debitCardsRepository);
  }
}
