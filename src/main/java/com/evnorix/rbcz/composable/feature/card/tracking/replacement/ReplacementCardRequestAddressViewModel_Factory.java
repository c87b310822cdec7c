/*
 * Supplies ReplacementCardRequestAddressViewModel instances to Dagger from three providers:
 * debit-card repository, contacts repository and client context. Unlike the other factories in
 * this package, no Context is injected. Each get() takes one value from each provider and calls
 * newInstance, which constructs a new view model. create and newInstance mirror the constructor
 * and get().
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement;

import com.evnorix.rbcz.MchClientContext;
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
public final class ReplacementCardRequestAddressViewModel_Factory implements Factory<ReplacementCardRequestAddressViewModel> {
  /**
   * Provider fields are assigned once in the constructor and used only by get().
   */
  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  /**
   * Parameter order here differs from the tracking factories, with the repositories before the
   * client context. It must match get() and newInstance.
   */
  public ReplacementCardRequestAddressViewModel_Factory(
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
  }

  public static ReplacementCardRequestAddressViewModel_Factory create(
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    return new ReplacementCardRequestAddressViewModel_Factory(debitCardsRepositoryProvider, contactsRepositoryProvider, mchClientContextProvider);
  }

  /**
   * Returns a new view model on every call. The three provider calls run in order, and a throw
   * from one prevents construction.
   */
  @Override
  public ReplacementCardRequestAddressViewModel get() {
    return newInstance(debitCardsRepositoryProvider.get(), contactsRepositoryProvider.get(), mchClientContextProvider.get());
  }

  /**
   * Passes its arguments directly to the constructor, without checks.
   */
  public static ReplacementCardRequestAddressViewModel newInstance(
      DebitCardsRepository debitCardsRepository, ContactsRepository contactsRepository,
      MchClientContext mchClientContext) {
    return new ReplacementCardRequestAddressViewModel(debitCardsRepository, contactsRepository, mchClientContext);
  }
}
