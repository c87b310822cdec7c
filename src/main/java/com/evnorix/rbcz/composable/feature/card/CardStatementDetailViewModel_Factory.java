/*
 * Builds CardStatementDetailViewModel instances for Dagger: the constructor stores three
 * providers, and each get() call pulls a Context, an MchClientContext and a CreditCardsRepository
 * from them and passes them to newInstance, which calls the ViewModel constructor. newInstance can
 * also be called directly with dependencies already in hand, bypassing the providers.
 */
package com.evnorix.rbcz.composable.feature.card;

import android.content.Context;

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
public final class CardStatementDetailViewModel_Factory implements Factory<CardStatementDetailViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CreditCardsRepository> repositoryProvider;

  public CardStatementDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CreditCardsRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CardStatementDetailViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // client context, repository, and every call yields a new ViewModel.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), repositoryProvider.get());
  }

  public static CardStatementDetailViewModel newInstance(Context context,
      MchClientContext mchClientContext, CreditCardsRepository repository) {
    return new CardStatementDetailViewModel(context, mchClientContext, repository);
  }
}
