/*
 * Creates ClientContactsMenuViewModel from six dependencies: the Android context, the client
 * context, the session manager, and the contacts, user and catalogs repositories. One provider is
 * stored for each dependency. get pulls a value from every provider in the order of the model's
 * constructor parameters and hands them to newInstance, which calls that constructor. No state is
 * shared between calls, and each call returns a new model.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ContactsRepository;
import com.evnorix.rbcz.api.repository.UserRepository;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientContactsMenuViewModel_Factory implements Factory<ClientContactsMenuViewModel> {
  /**
   * Every field holds a provider, not a value, so dependencies are looked up only when a model is
   * built.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  /**
   * The parameter order here sets the field assignments below, and create passes its arguments
   * through in the same order.
   */
  public ClientContactsMenuViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  /**
   * Static wrapper over the constructor, used when wiring the graph; it takes the six providers in
   * the constructor's order.
   */
  public static ClientContactsMenuViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    return new ClientContactsMenuViewModel_Factory(contextProvider, mchClientContextProvider, sessionManagerProvider, contactsRepositoryProvider, userRepositoryProvider, catalogsRepositoryProvider);
  }

  @Override
  public ClientContactsMenuViewModel get() {
    // All six values are fetched again on every call, so repository or session instances are
    // shared only if their providers make them so.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), sessionManagerProvider.get(), contactsRepositoryProvider.get(), userRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  /**
   * Needs no providers, so the model can be built directly from plain objects; argument order must
   * match ClientContactsMenuViewModel's constructor.
   */
  public static ClientContactsMenuViewModel newInstance(Context context,
      MchClientContext mchClientContext, ISessionManager sessionManager,
      ContactsRepository contactsRepository, UserRepository userRepository,
      CatalogsRepository catalogsRepository) {
    return new ClientContactsMenuViewModel(context, mchClientContext, sessionManager, contactsRepository, userRepository, catalogsRepository);
  }
}
