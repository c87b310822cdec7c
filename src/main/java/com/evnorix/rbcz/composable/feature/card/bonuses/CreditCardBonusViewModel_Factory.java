/*
 * Builds CreditCardBonusViewModel from an AccountsRepository, an OpportunitiesRepository and an
 * MchClientContext. The constructor stores a provider for each. get() resolves them in that order
 * and hands the results to newInstance, which calls the ViewModel constructor, so each get()
 * returns a new ViewModel. Unlike the certification factory, this one needs no Context or
 * CreditCardsRepository.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.OpportunitiesRepository;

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
public final class CreditCardBonusViewModel_Factory implements Factory<CreditCardBonusViewModel> {
  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<OpportunitiesRepository> opportunitiesRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  public CreditCardBonusViewModel_Factory(Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<OpportunitiesRepository> opportunitiesRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.opportunitiesRepositoryProvider = opportunitiesRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
  }

  @Override
  public CreditCardBonusViewModel get() {
    // Arguments are evaluated left to right: accounts, then opportunities, then client context are
    // requested. An exception from one provider stops the later ones from being asked.
    return newInstance(accountsRepositoryProvider.get(), opportunitiesRepositoryProvider.get(), mchClientContextProvider.get());
  }

  public static CreditCardBonusViewModel newInstance(AccountsRepository accountsRepository,
      OpportunitiesRepository opportunitiesRepository, MchClientContext mchClientContext) {
    return new CreditCardBonusViewModel(accountsRepository, opportunitiesRepository, mchClientContext);
  }
}
