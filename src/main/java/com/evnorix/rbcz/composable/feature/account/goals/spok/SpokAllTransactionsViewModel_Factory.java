/*
 * Builds SpokAllTransactionsViewModel from a Context provider and a SpokRepository provider. get
 * resolves both providers and passes the values to newInstance, which calls the view model
 * constructor with context first and repository second.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok;

import android.content.Context;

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
public final class SpokAllTransactionsViewModel_Factory implements Factory<SpokAllTransactionsViewModel> {
  // Kept as providers, so nothing is resolved when the factory is constructed.
  private Provider<Context> contextProvider;

  private Provider<SpokRepository> spokRepositoryProvider;

  // The public constructor is how this factory is obtained; it only stores the two providers.
  public SpokAllTransactionsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SpokRepository> spokRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.spokRepositoryProvider = spokRepositoryProvider;
  }

  @Override
  public SpokAllTransactionsViewModel get() {
    // Resolves the context first and then the repository, again on each call.
    return newInstance(contextProvider.get(), spokRepositoryProvider.get());
  }

  // Creates the view model directly from values the caller already holds.
  public static SpokAllTransactionsViewModel newInstance(Context context,
      SpokRepository spokRepository) {
    return new SpokAllTransactionsViewModel(context, spokRepository);
  }
}
