/*
 * Builds EppFormViewModel objects from two stored providers, the client context and the credit
 * card repository. get() resolves both, client context first, and passes them to newInstance,
 * which calls the view model constructor on each call.
 */
package com.evnorix.rbcz.composable.feature.card.epp;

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
public final class EppFormViewModel_Factory implements Factory<EppFormViewModel> {
  private Provider<MchClientContext> mchClientContext;

  private Provider<CreditCardsRepository> creditCardsRepository;

  public EppFormViewModel_Factory(Provider<MchClientContext> mchClientContext,
      Provider<CreditCardsRepository> creditCardsRepository) {
    this.mchClientContext = mchClientContext;
    this.creditCardsRepository = creditCardsRepository;
  }

  @Override
  public EppFormViewModel get() {
    // If the client context provider throws, the repository provider is not called and no view
    // model is built.
    return newInstance(mchClientContext.get(), creditCardsRepository.get());
  }

  /**
   * Lets callers that already hold both dependencies construct the view model without providers.
   */
  public static EppFormViewModel newInstance(MchClientContext mchClientContext,
      CreditCardsRepository creditCardsRepository) {
    return new EppFormViewModel(mchClientContext, creditCardsRepository);
  }
}
