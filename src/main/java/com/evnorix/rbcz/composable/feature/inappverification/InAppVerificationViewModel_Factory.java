/*
 * Creates InAppVerificationViewModel from an MchClientContext and a CardsRepository, each held as
 * a Provider. The create method wraps the two providers. The get method resolves both and passes
 * them to newInstance, which calls the constructor. Nothing is cached, so each get returns a new
 * view model built from fresh provider lookups.
 */
package com.evnorix.rbcz.composable.feature.inappverification;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CardsRepository;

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
    "rawtypes"
})
public final class InAppVerificationViewModel_Factory implements Factory<InAppVerificationViewModel> {
  // Despite the name contextProvider, this supplies an MchClientContext, not an Android Context.
  private Provider<MchClientContext> contextProvider;

  private Provider<CardsRepository> cardsRepositoryProvider;

  public InAppVerificationViewModel_Factory(Provider<MchClientContext> contextProvider,
      Provider<CardsRepository> cardsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  public static InAppVerificationViewModel_Factory create(
      Provider<MchClientContext> contextProvider,
      Provider<CardsRepository> cardsRepositoryProvider) {
    return new InAppVerificationViewModel_Factory(contextProvider, cardsRepositoryProvider);
  }

  // Provider calls run left to right, client context first; if either throws, no view model is
  // built.
  @Override
  public InAppVerificationViewModel get() {
    return newInstance(contextProvider.get(), cardsRepositoryProvider.get());
  }

  // Static, so a caller holding both dependencies can build the view model directly, in
  // constructor argument order.
  public static InAppVerificationViewModel newInstance(MchClientContext context,
      CardsRepository cardsRepository) {
    return new InAppVerificationViewModel(context, cardsRepository);
  }
}
