/*
 * Provides a ContactsRepository built from one MchApi dependency, which is resolved inside get()
 * rather than at construction.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.ContactsRepository;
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
public final class SessionRepositoriesModule_ProvideContactsRepositoryFactory implements Factory<ContactsRepository> {
  /**
   * Held as a provider, so the API is requested only when a repository is built, not when the
   * factory is created.
   */
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideContactsRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContactsRepository get() {
    return provideContactsRepository(apiProvider.get());
  }

  public static ContactsRepository provideContactsRepository(MchApi api) {
    // Wraps the module call in a null check that throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideContactsRepository(api));
  }
}
