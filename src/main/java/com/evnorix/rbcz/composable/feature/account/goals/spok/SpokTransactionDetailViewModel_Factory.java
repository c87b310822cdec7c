/*
 * Builds SpokTransactionDetailViewModel from a Context provider and a SpokRepository provider. The
 * public constructor or create stores the two providers. get resolves both and passes them to
 * newInstance, which calls the view model constructor with context first and repository second.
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
public final class SpokTransactionDetailViewModel_Factory implements Factory<SpokTransactionDetailViewModel> {
  // Held as providers, so nothing is resolved until get runs.
  private Provider<Context> contextProvider;

  private Provider<SpokRepository> spokRepositoryProvider;

  // Only stores the two providers; create returns the same kind of factory through a static call.
  public SpokTransactionDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<SpokRepository> spokRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.spokRepositoryProvider = spokRepositoryProvider;
  }

  @Override
  public SpokTransactionDetailViewModel get() {
    // Resolves the context first and then the repository, again on every call.
    return newInstance(contextProvider.get(), spokRepositoryProvider.get());
  }

  public static SpokTransactionDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SpokRepository> spokRepositoryProvider) {
    return new SpokTransactionDetailViewModel_Factory(contextProvider, spokRepositoryProvider);
  }

  // Builds the view model directly from dependencies the caller already holds.
  public static SpokTransactionDetailViewModel newInstance(Context context,
      SpokRepository spokRepository) {
    return new SpokTransactionDetailViewModel(context, spokRepository);
  }
}
