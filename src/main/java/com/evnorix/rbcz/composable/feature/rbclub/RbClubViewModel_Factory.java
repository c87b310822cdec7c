/*
 * Constructs RbClubViewModel for Dagger from six dependencies: an Android Context, premium club,
 * mobile token and user repositories, an MchClientContext and a PreferencesProvider. The
 * constructor captures the providers once. get() resolves each one and delegates to newInstance,
 * which calls the view model constructor directly in the same parameter order.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.MobileTokenRepository;
import com.evnorix.rbcz.api.repository.PremiumClubRepository;
import com.evnorix.rbcz.api.repository.UserRepository;
import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubViewModel_Factory implements Factory<RbClubViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PremiumClubRepository> repositoryProvider;

  private Provider<MobileTokenRepository> mobileTokenRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  /**
   * Holds a Provider whose get() yields the PreferencesProvider object itself. Unlike the other
   * fields, its name has no extra Provider suffix.
   */
  private Provider<PreferencesProvider> preferencesProvider;

  public RbClubViewModel_Factory(Provider<Context> contextProvider,
      Provider<PremiumClubRepository> repositoryProvider,
      Provider<MobileTokenRepository> mobileTokenRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.mobileTokenRepositoryProvider = mobileTokenRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RbClubViewModel get() {
    // Dependencies are resolved from left to right at call time. If any provider throws,
    // construction stops before the view model exists, and each successful call returns a separate
    // RbClubViewModel.
    return newInstance(contextProvider.get(), repositoryProvider.get(), mobileTokenRepositoryProvider.get(), userRepositoryProvider.get(), mchClientContextProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that bypasses the providers, for callers that already hold all six
   * dependencies. It adds no checks before calling the constructor.
   */
  public static RbClubViewModel newInstance(Context context, PremiumClubRepository repository,
      MobileTokenRepository mobileTokenRepository, UserRepository userRepository,
      MchClientContext mchClientContext, PreferencesProvider preferences) {
    return new RbClubViewModel(context, repository, mobileTokenRepository, userRepository, mchClientContext, preferences);
  }
}
