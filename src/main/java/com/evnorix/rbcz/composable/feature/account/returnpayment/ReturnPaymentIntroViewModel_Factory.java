/*
 * Builds ReturnPaymentIntroViewModel objects for Dagger from two providers, one for
 * MchClientContext and one for MovementsRepository. get() resolves both and passes them through
 * newInstance to the view model constructor, returning a fresh object on every call.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.MovementsRepository;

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
public final class ReturnPaymentIntroViewModel_Factory implements Factory<ReturnPaymentIntroViewModel> {
  // Holds a MchClientContext provider, which supplies the view model's first constructor argument.
  private Provider<MchClientContext> contextProvider;

  private Provider<MovementsRepository> movementsRepositoryProvider;

  // Stores both handles without calling them. Resolution is deferred to get().
  public ReturnPaymentIntroViewModel_Factory(Provider<MchClientContext> contextProvider,
      Provider<MovementsRepository> movementsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.movementsRepositoryProvider = movementsRepositoryProvider;
  }

  public static ReturnPaymentIntroViewModel_Factory create(
      Provider<MchClientContext> contextProvider,
      Provider<MovementsRepository> movementsRepositoryProvider) {
    return new ReturnPaymentIntroViewModel_Factory(contextProvider, movementsRepositoryProvider);
  }

  @Override
  public ReturnPaymentIntroViewModel get() {
    // Context is resolved first, then the repository. An exception from either provider stops
    // creation before the constructor is reached.
    return newInstance(contextProvider.get(), movementsRepositoryProvider.get());
  }

  // Pass-through to the constructor for callers that already hold both dependencies.
  public static ReturnPaymentIntroViewModel newInstance(MchClientContext context,
      MovementsRepository movementsRepository) {
    return new ReturnPaymentIntroViewModel(context, movementsRepository);
  }
}
