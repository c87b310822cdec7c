/*
 * Builds MgmViewModel instances for Dagger. The factory keeps providers for MchClientContext and
 * UserRepository; each get() resolves them in that order and passes them to the static
 * newInstance, which calls the constructor and returns a new object each time.
 */
package com.evnorix.rbcz.composable.feature.mgm;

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
public final class MgmViewModel_Factory implements Factory<MgmViewModel> {
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public MgmViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * No result is stored, so repeated get() calls produce distinct view models.
   */
  @Override
  public MgmViewModel get() {
    return newInstance(mchClientContextProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Constructs directly from resolved dependencies without involving providers.
   */
  public static MgmViewModel newInstance(MchClientContext mchClientContext,
      UserRepository userRepository) {
    return new MgmViewModel(mchClientContext, userRepository);
  }
}
