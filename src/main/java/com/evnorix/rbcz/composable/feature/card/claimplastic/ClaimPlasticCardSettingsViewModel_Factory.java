/*
 * Builds ClaimPlasticCardSettingsViewModel instances from four providers: context, client context,
 * debit-card repository and catalog repository. get resolves every provider at call time and
 * passes the values to newInstance, which calls the constructor. create and the constructor only
 * store the providers.
 */
package com.evnorix.rbcz.composable.feature.card.claimplastic;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;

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
public final class ClaimPlasticCardSettingsViewModel_Factory implements Factory<ClaimPlasticCardSettingsViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  // Each provider is stored under the constructor parameter it feeds, and get depends on that
  // order.
  public ClaimPlasticCardSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  // Static equivalent of the constructor; it returns a factory that wraps the same providers.
  public static ClaimPlasticCardSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    return new ClaimPlasticCardSettingsViewModel_Factory(contextProvider, mchClientContextProvider, debitCardsRepositoryProvider, catalogsRepositoryProvider);
  }

  @Override
  public ClaimPlasticCardSettingsViewModel get() {
    // Resolves the providers left to right, context first and catalogsRepository last. Every call
    // yields a new view model.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), debitCardsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  public static ClaimPlasticCardSettingsViewModel newInstance(Context context,
      MchClientContext mchClientContext, DebitCardsRepository debitCardsRepository,
      CatalogsRepository catalogsRepository) {
    // Builds the view model from dependencies that are already resolved. The positional order must
    // match the constructor.
    return new ClaimPlasticCardSettingsViewModel(context, mchClientContext, debitCardsRepository, catalogsRepository);
  }
}
