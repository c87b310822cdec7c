/*
 * Creates AddEmailViewModel for Dagger from an MchClientContext and a ContactsRepository: get()
 * resolves both providers in that order and newInstance forwards them to the constructor, yielding
 * a new view model per call.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ContactsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddEmailViewModel_Factory implements Factory<AddEmailViewModel> {
  private Provider<MchClientContext> clientContextProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  public AddEmailViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public AddEmailViewModel get() {
    return newInstance(clientContextProvider.get(), contactsRepositoryProvider.get());
  }

  /**
   * Static and free of providers, so callers that already hold both dependencies can build the
   * view model directly; the argument order must match the constructor's.
   */
  public static AddEmailViewModel newInstance(MchClientContext clientContext,
      ContactsRepository contactsRepository) {
    return new AddEmailViewModel(clientContext, contactsRepository);
  }
}
