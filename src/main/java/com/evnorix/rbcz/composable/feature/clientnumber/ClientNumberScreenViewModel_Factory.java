/*
 * Builds ClientNumberScreenViewModel from the client context and the user repository. The two
 * providers are kept from construction. get resolves both of them on each call, client context
 * first, and passes them to newInstance, which calls the model's constructor directly.
 */
package com.evnorix.rbcz.composable.feature.clientnumber;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientNumberScreenViewModel_Factory implements Factory<ClientNumberScreenViewModel> {
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public ClientNumberScreenViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ClientNumberScreenViewModel get() {
    // A fresh model is built on every call; sharing of the two dependencies depends only on their
    // providers.
    return newInstance(mchClientContextProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Can be called without providers, for example with ready objects; argument order follows the
   * model constructor.
   */
  public static ClientNumberScreenViewModel newInstance(MchClientContext mchClientContext,
      UserRepository userRepository) {
    return new ClientNumberScreenViewModel(mchClientContext, userRepository);
  }
}
