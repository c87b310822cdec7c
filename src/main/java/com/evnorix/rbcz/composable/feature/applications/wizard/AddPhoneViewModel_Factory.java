/*
 * Creates AddPhoneViewModel for Dagger: get() resolves an MchClientContext and a
 * ContactsRepository from their providers, and newInstance passes them to the constructor in that
 * order, so each call yields a new view model.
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
public final class AddPhoneViewModel_Factory implements Factory<AddPhoneViewModel> {
  /**
   * Both providers are read only inside get() and never in the constructor, so building this
   * factory creates neither dependency.
   */
  private Provider<MchClientContext> clientContextProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  public AddPhoneViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public AddPhoneViewModel get() {
    return newInstance(clientContextProvider.get(), contactsRepositoryProvider.get());
  }

  public static AddPhoneViewModel newInstance(MchClientContext clientContext,
      ContactsRepository contactsRepository) {
    return new AddPhoneViewModel(clientContext, contactsRepository);
  }
}
