/*
 * Builds ChangeAddressSuggestViewModel instances from a Context and a ContactsRepository. Both are
 * kept as Providers and are passed to the constructor through newInstance. The public constructor
 * is how instances of this factory are made.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts;

import android.content.Context;

import com.evnorix.rbcz.api.repository.ContactsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeAddressSuggestViewModel_Factory implements Factory<ChangeAddressSuggestViewModel> {
  private Provider<Context> contextProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  public ChangeAddressSuggestViewModel_Factory(Provider<Context> contextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  /**
   * Resolves the context before the repository. Each call yields a new view model, and an
   * exception from either provider stops construction.
   */
  @Override
  public ChangeAddressSuggestViewModel get() {
    return newInstance(contextProvider.get(), contactsRepositoryProvider.get());
  }

  public static ChangeAddressSuggestViewModel newInstance(Context context,
      ContactsRepository contactsRepository) {
    return new ChangeAddressSuggestViewModel(context, contactsRepository);
  }
}
