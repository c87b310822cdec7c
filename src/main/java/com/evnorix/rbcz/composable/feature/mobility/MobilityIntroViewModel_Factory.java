/*
 * Builds MobilityIntroViewModel instances for Dagger. The factory holds providers for
 * AccountsRepository and MchClientContext; each get() resolves them in that order and passes them
 * to the static newInstance, which calls the constructor.
 */
package com.evnorix.rbcz.composable.feature.mobility;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobilityIntroViewModel_Factory implements Factory<MobilityIntroViewModel> {
  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  public MobilityIntroViewModel_Factory(Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
  }

  /**
   * Returns a fresh view model each time, since nothing is cached in the factory.
   */
  @Override
  public MobilityIntroViewModel get() {
    return newInstance(accountsRepositoryProvider.get(), mchClientContextProvider.get());
  }

  /**
   * Lets callers that already hold both dependencies build the view model directly.
   */
  public static MobilityIntroViewModel newInstance(AccountsRepository accountsRepository,
      MchClientContext mchClientContext) {
    return new MobilityIntroViewModel(accountsRepository, mchClientContext);
  }
}
