/*
 * Builds CardsRepository from MchApi plus the debit card, credit card and catalogs repositories.
 * The constructor stores four providers, and get() resolves them in that order. The static
 * provideCardsRepository hands them to SessionRepositoriesModule.INSTANCE and throws
 * NullPointerException on a null result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.CardsRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
import com.evnorix.rbcz.network.MchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideCardsRepositoryFactory implements Factory<CardsRepository> {
  private Provider<MchApi> mchApiProvider;

  /**
   * Debit comes before credit throughout this class. Keep that order in the fields, the
   * constructor, get() and the static method.
   */
  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  public SessionRepositoriesModule_ProvideCardsRepositoryFactory(Provider<MchApi> mchApiProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.mchApiProvider = mchApiProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public CardsRepository get() {
    // All four lookups repeat per call. One CardsRepository request therefore triggers separate
    // requests for both card repositories and for catalogs.
    return provideCardsRepository(mchApiProvider.get(), debitCardsRepositoryProvider.get(), creditCardsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  public static CardsRepository provideCardsRepository(MchApi mchApi,
      DebitCardsRepository debitCardsRepository, CreditCardsRepository creditCardsRepository,
      CatalogsRepository catalogsRepository) {
    // The arguments pass through unchecked; only the result is null-checked.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideCardsRepository(mchApi, debitCardsRepository, creditCardsRepository, catalogsRepository));
  }
}
