/*
 * Builds RbClubStandardOffersViewModel for Dagger from a SavedStateHandle, a premium club
 * repository and an MchClientContext, each held as a provider. The constructor only stores the
 * providers. Each get() reads all three providers in a fixed order and passes the values to
 * newInstance, which calls the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import androidx.lifecycle.SavedStateHandle;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PremiumClubRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubStandardOffersViewModel_Factory implements Factory<RbClubStandardOffersViewModel> {
  private Provider<SavedStateHandle> handleProvider;

  private Provider<PremiumClubRepository> repositoryProvider;

  private Provider<MchClientContext> contextProvider;

  public RbClubStandardOffersViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<PremiumClubRepository> repositoryProvider,
      Provider<MchClientContext> contextProvider) {
    this.handleProvider = handleProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RbClubStandardOffersViewModel get() {
    // Every call creates a new view model. Whether the handle, repository and context are shared
    // between view models depends on how their own providers are scoped.
    return newInstance(handleProvider.get(), repositoryProvider.get(), contextProvider.get());
  }

  public static RbClubStandardOffersViewModel newInstance(SavedStateHandle handle,
      PremiumClubRepository repository, MchClientContext context) {
    return new RbClubStandardOffersViewModel(handle, repository, context);
  }
}
