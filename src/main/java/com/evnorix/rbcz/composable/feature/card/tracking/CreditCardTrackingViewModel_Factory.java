/*
 * Supplies CreditCardTrackingViewModel instances to Dagger from five providers. The providers
 * cover context, client context, and the credit-card, contacts and catalogs repositories. Each
 * get() call pulls one value from each provider, in constructor order, and passes them to
 * newInstance, which builds a new view model. The static create mirrors the constructor.
 * newInstance builds directly from ready dependencies.
 */
package com.evnorix.rbcz.composable.feature.card.tracking;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ContactsRepository;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditCardTrackingViewModel_Factory implements Factory<CreditCardTrackingViewModel> {
  /**
   * The five provider fields are assigned only in the constructor and read only in get(). Scoping
   * of the values they return is decided by the graph's bindings.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  /**
   * Keeps the providers as passed, without null checks. A null provider surfaces as a
   * NullPointerException only when get() runs.
   */
  public CreditCardTrackingViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  public static CreditCardTrackingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    return new CreditCardTrackingViewModel_Factory(contextProvider, mchClientContextProvider, creditCardsRepositoryProvider, contactsRepositoryProvider, catalogsRepositoryProvider);
  }

  /**
   * Each call creates a fresh CreditCardTrackingViewModel. If any provider throws, no view model
   * is created, and providers later in the argument list are not called.
   */
  @Override
  public CreditCardTrackingViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), creditCardsRepositoryProvider.get(), contactsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  /**
   * Plain pass-through to the constructor. Argument order matches the constructor's parameters
   * exactly, and nothing is validated here.
   */
  public static CreditCardTrackingViewModel newInstance(Context context,
      MchClientContext mchClientContext, CreditCardsRepository creditCardsRepository,
      ContactsRepository contactsRepository, CatalogsRepository catalogsRepository) {
    return new CreditCardTrackingViewModel(context, mchClientContext, creditCardsRepository, contactsRepository, catalogsRepository);
  }
}
