/*
 * Builds CardInsuranceAgreementViewModel instances for the dependency graph. The constructor only
 * stores four providers. Each get() call pulls one value from every provider and passes them to
 * the static newInstance, which calls the view model constructor. Because newInstance is static, a
 * caller that already holds the four dependencies can build the view model without the factory.
 */
package com.evnorix.rbcz.composable.feature.card.insurance;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ConsentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardInsuranceAgreementViewModel_Factory implements Factory<CardInsuranceAgreementViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<ConsentsRepository> consentsRepositoryProvider;

  public CardInsuranceAgreementViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.consentsRepositoryProvider = consentsRepositoryProvider;
  }

  @Override
  public CardInsuranceAgreementViewModel get() {
    // Resolves the four providers in the constructor's parameter order and returns a new view
    // model on every call. Whether the dependencies themselves are new or shared depends on how
    // each provider is scoped.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), catalogsRepositoryProvider.get(), consentsRepositoryProvider.get());
  }

  public static CardInsuranceAgreementViewModel newInstance(Context context,
      MchClientContext mchClientContext, CatalogsRepository catalogsRepository,
      ConsentsRepository consentsRepository) {
    return new CardInsuranceAgreementViewModel(context, mchClientContext, catalogsRepository, consentsRepository);
  }
}
