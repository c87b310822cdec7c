/*
 * Builds RbClubSettingsViewModel from a Context, an MchClientContext, a PremiumClubRepository and
 * a LanguagePreferencesProvider. The constructor stores four providers, and get() resolves them in
 * that order on every call. It forwards them to newInstance(), which calls the ViewModel
 * constructor, so the factory holds no instance.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PremiumClubRepository;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubSettingsViewModel_Factory implements Factory<RbClubSettingsViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<PremiumClubRepository> repositoryProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  /**
   * The providers are only stored here. None is called until get(), so building the factory
   * creates no dependency.
   */
  public RbClubSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<PremiumClubRepository> repositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  @Override
  public RbClubSettingsViewModel get() {
    return newInstance(contextProvider.get(), clientContextProvider.get(), repositoryProvider.get(), languagePreferencesProvider.get());
  }

  /**
   * Static entry point for building the ViewModel from ready dependencies; the argument order is
   * the constructor's.
   */
  public static RbClubSettingsViewModel newInstance(Context context, MchClientContext clientContext,
      PremiumClubRepository repository,
      LanguagePreferencesProvider languagePreferencesProvider) {
    return new RbClubSettingsViewModel(context, clientContext, repository, languagePreferencesProvider);
  }
}
