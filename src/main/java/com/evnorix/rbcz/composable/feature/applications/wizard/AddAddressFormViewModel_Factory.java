/*
 * Creates AddAddressFormViewModel for Dagger: get() resolves an Android Context, an
 * MchClientContext and a ContactsRepository from their providers, in that order, and newInstance
 * passes them to the constructor in the same order. Each get() returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

import android.content.Context;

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
public final class AddAddressFormViewModel_Factory implements Factory<AddAddressFormViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  public AddAddressFormViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public AddAddressFormViewModel get() {
    // Providers are resolved here rather than in the constructor, so each view model gets whatever
    // instance the bindings supply at creation time, and no dependency is built until a view model
    // is actually requested.
    return newInstance(contextProvider.get(), clientContextProvider.get(), contactsRepositoryProvider.get());
  }

  public static AddAddressFormViewModel newInstance(Context context, MchClientContext clientContext,
      ContactsRepository contactsRepository) {
    return new AddAddressFormViewModel(context, clientContext, contactsRepository);
  }
}
