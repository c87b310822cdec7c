/*
 * Constructs RbClubMapViewModel from four dependencies: a Context, a PreferencesProvider, an
 * MchClientContext and a PremiumClubRepository. The factory holds one Provider for each. get()
 * resolves them in that order on every call and hands them to newInstance(), which passes them
 * straight to the constructor, so each call returns a new ViewModel.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PremiumClubRepository;
import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubMapViewModel_Factory implements Factory<RbClubMapViewModel> {
  /**
   * Providers are stored instead of values, so each lookup happens when get() runs and follows the
   * providers' own scoping.
   */
  private Provider<Context> contextProvider;

  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<PremiumClubRepository> repositoryProvider;

  public RbClubMapViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<PremiumClubRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RbClubMapViewModel get() {
    return newInstance(contextProvider.get(), preferencesProvider.get(), clientContextProvider.get(), repositoryProvider.get());
  }

  /**
   * Callable without a factory when all four dependencies are already available; the argument
   * order must match the constructor.
   */
  public static RbClubMapViewModel newInstance(Context context,
      PreferencesProvider preferencesProvider, MchClientContext clientContext,
      PremiumClubRepository repository) {
    return new RbClubMapViewModel(context, preferencesProvider, clientContext, repository);
  }
}
