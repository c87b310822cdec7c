/*
 * Creates ClientCenterIntroViewModel from a client context and a contacts repository. The factory
 * keeps one provider for each, and get() resolves both and passes them through newInstance to the
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.callclientcenter;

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
public final class ClientCenterIntroViewModel_Factory implements Factory<ClientCenterIntroViewModel> {
  private Provider<MchClientContext> clientContextProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  /**
   * Stores the providers unresolved, so no dependency is built until get() runs.
   */
  public ClientCenterIntroViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  public static ClientCenterIntroViewModel_Factory create(
      Provider<MchClientContext> clientContextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new ClientCenterIntroViewModel_Factory(clientContextProvider, contactsRepositoryProvider);
  }

  @Override
  public ClientCenterIntroViewModel get() {
    // Returns a fresh view model per call. Whether the repository is shared between view models
    // depends on how its provider is scoped, not on this factory.
    return newInstance(clientContextProvider.get(), contactsRepositoryProvider.get());
  }

  /**
   * Direct construction without providers, in the constructor's argument order.
   */
  public static ClientCenterIntroViewModel newInstance(MchClientContext clientContext,
      ContactsRepository contactsRepository) {
    return new ClientCenterIntroViewModel(clientContext, contactsRepository);
  }
}
