/*
 * Supplies DebitCardTrackingViewModel instances to Dagger. Five providers are stored at
 * construction: context, client context, and the debit-card, contacts and catalogs repositories.
 * get() draws one value from each provider in order and passes them to newInstance, which always
 * constructs a new view model. create mirrors the constructor. newInstance builds without
 * providers when the dependencies are already at hand.
 */
package com.evnorix.rbcz.composable.feature.card.tracking;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ContactsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebitCardTrackingViewModel_Factory implements Factory<DebitCardTrackingViewModel> {
  /**
   * Provider fields are set only by the constructor and read only by get(). Whether get() on them
   * yields shared objects is up to the graph's scoping.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  /**
   * No null checks are made. A null provider fails later, inside get(), with a
   * NullPointerException.
   */
  public DebitCardTrackingViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  public static DebitCardTrackingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    return new DebitCardTrackingViewModel_Factory(contextProvider, mchClientContextProvider, debitCardsRepositoryProvider, contactsRepositoryProvider, catalogsRepositoryProvider);
  }

  /**
   * One new view model per call. Provider calls happen left to right, so an exception from an
   * earlier provider skips the later ones.
   */
  @Override
  public DebitCardTrackingViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), debitCardsRepositoryProvider.get(), contactsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  /**
   * Forwards its arguments unchanged to the DebitCardTrackingViewModel constructor, in the same
   * order, without validation.
   */
  public static DebitCardTrackingViewModel newInstance(Context context,
      MchClientContext mchClientContext, DebitCardsRepository debitCardsRepository,
      ContactsRepository contactsRepository, CatalogsRepository catalogsRepository) {
    return new DebitCardTrackingViewModel(context, mchClientContext, debitCardsRepository, contactsRepository, catalogsRepository);
  }
}
