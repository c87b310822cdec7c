/*
 * Produces CallMeBackViewModel instances from three providers: the client context, a contacts
 * repository and an opportunities repository. Each get() call resolves all three providers and
 * builds a new view model through newInstance.
 */
package com.evnorix.rbcz.composable.feature.callmeback;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ContactsRepository;
import com.evnorix.rbcz.api.repository.OpportunitiesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallMeBackViewModel_Factory implements Factory<CallMeBackViewModel> {
  private Provider<MchClientContext> clientContextProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<OpportunitiesRepository> opportunitiesRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public CallMeBackViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<OpportunitiesRepository> opportunitiesRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.opportunitiesRepositoryProvider = opportunitiesRepositoryProvider;
  }

  @Override
  public CallMeBackViewModel get() {
    // Resolution order is client context, then contacts, then opportunities. A provider that
    // throws stops construction before the view model exists.
    return newInstance(clientContextProvider.get(), contactsRepositoryProvider.get(), opportunitiesRepositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor, taking the same three providers in the same order.
   */
  public static CallMeBackViewModel_Factory create(
      Provider<MchClientContext> clientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<OpportunitiesRepository> opportunitiesRepositoryProvider) {
    return new CallMeBackViewModel_Factory(clientContextProvider, contactsRepositoryProvider, opportunitiesRepositoryProvider);
  }

  /**
   * Calls the constructor directly with already-built dependencies, skipping the providers
   * entirely.
   */
  public static CallMeBackViewModel newInstance(MchClientContext clientContext,
      ContactsRepository contactsRepository, OpportunitiesRepository opportunitiesRepository) {
    return new CallMeBackViewModel(clientContext, contactsRepository, opportunitiesRepository);
  }
}
