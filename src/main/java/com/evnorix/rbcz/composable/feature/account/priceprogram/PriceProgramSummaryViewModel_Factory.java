/*
 * Builds PriceProgramSummaryViewModel from a Context and an AccountDetailRepository. get()
 * resolves both providers in order and passes the values to newInstance. newInstance calls the
 * constructor directly.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram;

import android.content.Context;

import com.evnorix.rbcz.api.repository.AccountDetailRepository;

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
public final class PriceProgramSummaryViewModel_Factory implements Factory<PriceProgramSummaryViewModel> {
  // Providers for the two dependencies. They are stored once and never replaced.
  private final Provider<Context> contextProvider;

  private final Provider<AccountDetailRepository> accountDetailRepositoryProvider;

  public PriceProgramSummaryViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountDetailRepository> accountDetailRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accountDetailRepositoryProvider = accountDetailRepositoryProvider;
  }

  @Override
  public PriceProgramSummaryViewModel get() {
    // Requests the context first and then the repository, and returns a new view model on every
    // call.
    return newInstance(contextProvider.get(), accountDetailRepositoryProvider.get());
  }

  public static PriceProgramSummaryViewModel newInstance(Context context,
      AccountDetailRepository accountDetailRepository) {
    // Forwards both arguments to the constructor without null checks.
    return new PriceProgramSummaryViewModel(context, accountDetailRepository);
  }
}
