/*
 * Creates CategoryOffersViewModel objects from seven stored providers: an Android Context,
 * deeplink data, the session, language preferences, the client context, banners and a tracking
 * manager. The constructor only stores the providers. get() resolves all seven and forwards them
 * to newInstance, which calls the view model constructor in that same argument order.
 */
package com.evnorix.rbcz.composable.feature.alloffers;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager;
import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CategoryOffersViewModel_Factory implements Factory<CategoryOffersViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DeeplinkDataManager> deeplinkDataManagerProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  // This provider's product is itself a LanguagePreferencesProvider. get() unwraps only this outer
  // provider, so the view model receives the LanguagePreferencesProvider object, not a javax
  // Provider.
  private final Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<BannersRepository> bannersRepositoryProvider;

  private final Provider<TrtManager> trtManagerProvider;

  public CategoryOffersViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeeplinkDataManager> deeplinkDataManagerProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<TrtManager> trtManagerProvider) {
    this.contextProvider = contextProvider;
    this.deeplinkDataManagerProvider = deeplinkDataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.clientContextProvider = clientContextProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.trtManagerProvider = trtManagerProvider;
  }

  @Override
  public CategoryOffersViewModel get() {
    // Every call resolves all seven providers again. A provider bound without a scope gives this
    // view model its own new instance, while a scoped one returns the shared object.
    return newInstance(contextProvider.get(), deeplinkDataManagerProvider.get(), sessionManagerProvider.get(), languagePreferencesProvider.get(), clientContextProvider.get(), bannersRepositoryProvider.get(), trtManagerProvider.get());
  }

  // Can be called directly with resolved objects. The parameter order mirrors the view model
  // constructor, and because every parameter has a distinct type, passing arguments in the wrong
  // order fails to compile.
  public static CategoryOffersViewModel newInstance(Context context,
      DeeplinkDataManager deeplinkDataManager, ISessionManager sessionManager,
      LanguagePreferencesProvider languagePreferences, MchClientContext clientContext,
      BannersRepository bannersRepository, TrtManager trtManager) {
    return new CategoryOffersViewModel(context, deeplinkDataManager, sessionManager, languagePreferences, clientContext, bannersRepository, trtManager);
  }
}
