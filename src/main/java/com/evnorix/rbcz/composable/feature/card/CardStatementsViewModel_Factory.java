/*
 * Builds CardStatementsViewModel instances. The constructor keeps a repository provider and a
 * client-context provider, get() resolves both and hands them to newInstance, and newInstance
 * calls the ViewModel constructor, so a new ViewModel comes back from every get().
 */
package com.evnorix.rbcz.composable.feature.card;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;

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
public final class CardStatementsViewModel_Factory implements Factory<CardStatementsViewModel> {
  private Provider<CreditCardsRepository> repositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  public CardStatementsViewModel_Factory(Provider<CreditCardsRepository> repositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
  }

  @Override
  public CardStatementsViewModel get() {
    return newInstance(repositoryProvider.get(), mchClientContextProvider.get());
  }

  // Takes the repository before the client context, the same order as the ViewModel constructor;
  // because the two types differ, a swapped call is rejected at compile time.
  public static CardStatementsViewModel newInstance(CreditCardsRepository repository,
      MchClientContext mchClientContext) {
    return new CardStatementsViewModel(repository, mchClientContext);
  }
}
