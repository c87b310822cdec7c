/*
 * Creates DeveloperMenuViewModel objects from four javax.inject Providers: the Android context, a
 * ClientContextsHolder, the PublicRepository and the language preferences. The constructor and
 * create() only store the providers. get() resolves all four in that order on every call and
 * forwards them to newInstance, which calls the view model constructor, so each call yields a new
 * view model that shares nothing with earlier ones except what the providers themselves hand back.
 */
package com.evnorix.rbcz.composable.feature.developer;

import android.content.Context;

import com.evnorix.rbcz.api.repository.PublicRepository;
import com.evnorix.rbcz.di.holder.ClientContextsHolder;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeveloperMenuViewModel_Factory implements Factory<DeveloperMenuViewModel> {
  private Provider<Context> contextProvider;

  /**
   * Supplies the holder object passed to the view model; the holder's contents are resolved at
   * get() time, not when the factory is built.
   */
  private Provider<ClientContextsHolder> clientContextsHolderProvider;

  private Provider<PublicRepository> publicRepositoryProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  public DeveloperMenuViewModel_Factory(Provider<Context> contextProvider,
      Provider<ClientContextsHolder> clientContextsHolderProvider,
      Provider<PublicRepository> publicRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.clientContextsHolderProvider = clientContextsHolderProvider;
    this.publicRepositoryProvider = publicRepositoryProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  /**
   * Static alternative to the constructor; nothing is resolved until get().
   */
  public static DeveloperMenuViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ClientContextsHolder> clientContextsHolderProvider,
      Provider<PublicRepository> publicRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    return new DeveloperMenuViewModel_Factory(contextProvider, clientContextsHolderProvider, publicRepositoryProvider, languagePreferencesProvider);
  }

  @Override
  public DeveloperMenuViewModel get() {
    // The argument order must match newInstance and the view model constructor: context, holder,
    // repository, preferences.
    return newInstance(contextProvider.get(), clientContextsHolderProvider.get(), publicRepositoryProvider.get(), languagePreferencesProvider.get());
  }

  public static DeveloperMenuViewModel newInstance(Context context,
      ClientContextsHolder clientContextsHolder, PublicRepository publicRepository,
      LanguagePreferencesProvider languagePreferencesProvider) {
    return new DeveloperMenuViewModel(context, clientContextsHolder, publicRepository, languagePreferencesProvider);
  }
}
