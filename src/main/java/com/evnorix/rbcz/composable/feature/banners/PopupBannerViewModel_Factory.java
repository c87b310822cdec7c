/*
 * Builds PopupBannerViewModel instances from ten providers covering the Android context, deeplink
 * data, session management, the banners, consents and offers repositories, client context,
 * TrtManager, RalderelHelper and language preferences. The constructor or create only stores these
 * providers, so no dependency is resolved at setup time. Each get() pulls one value from every
 * provider and passes all ten to newInstance, which calls the view model constructor in the same
 * order. The factory shares no state between calls apart from the provider references it was
 * given.
 */
package com.evnorix.rbcz.composable.feature.banners;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.api.repository.ConsentsRepository;
import com.evnorix.rbcz.api.repository.OffersRepository;
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager;
import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;
import com.evnorix.rbcz.utils.RalderelHelper;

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
    "KotlinInternalInJava"
})
public final class PopupBannerViewModel_Factory implements Factory<PopupBannerViewModel> {
  private Provider<Context> contextProvider;

  private Provider<DeeplinkDataManager> deeplinkDataManagerProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<BannersRepository> bannersRepositoryProvider;

  private Provider<ConsentsRepository> consentsRepositoryProvider;

  private Provider<OffersRepository> offersRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<TrtManager> trtManagerProvider;

  private Provider<RalderelHelper> ralderelHelperProvider;

  // Named without the Provider suffix the other fields use, yet like them it holds a provider,
  // here of LanguagePreferencesProvider.
  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  // Stores the ten providers as given, with no null check and no call to any of them; a null
  // provider fails only when get() dereferences it.
  public PopupBannerViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeeplinkDataManager> deeplinkDataManagerProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<TrtManager> trtManagerProvider,
      Provider<RalderelHelper> ralderelHelperProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.deeplinkDataManagerProvider = deeplinkDataManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.consentsRepositoryProvider = consentsRepositoryProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.trtManagerProvider = trtManagerProvider;
    this.ralderelHelperProvider = ralderelHelperProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  // Static entry point that builds the factory from the same ten providers; the arguments must
  // follow the constructor's order because each position fills its own field.
  public static PopupBannerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DeeplinkDataManager> deeplinkDataManagerProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<TrtManager> trtManagerProvider,
      Provider<RalderelHelper> ralderelHelperProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    return new PopupBannerViewModel_Factory(contextProvider, deeplinkDataManagerProvider, sessionManagerProvider, bannersRepositoryProvider, consentsRepositoryProvider, offersRepositoryProvider, mchClientContextProvider, trtManagerProvider, ralderelHelperProvider, languagePreferencesProvider);
  }

  @Override
  public PopupBannerViewModel get() {
    // Arguments are evaluated left to right, so the context provider runs first and the language
    // preferences provider last. If any provider throws, for example the sixth (offers
    // repository), the remaining four are never called and no view model is constructed. Each
    // successful call builds a new view model.
    return newInstance(contextProvider.get(), deeplinkDataManagerProvider.get(), sessionManagerProvider.get(), bannersRepositoryProvider.get(), consentsRepositoryProvider.get(), offersRepositoryProvider.get(), mchClientContextProvider.get(), trtManagerProvider.get(), ralderelHelperProvider.get(), languagePreferencesProvider.get());
  }

  // Static entry point for callers that already hold all ten dependencies; they must be supplied
  // in the view model constructor's parameter order.
  public static PopupBannerViewModel newInstance(Context context,
      DeeplinkDataManager deeplinkDataManager, ISessionManager sessionManager,
      BannersRepository bannersRepository, ConsentsRepository consentsRepository,
      OffersRepository offersRepository, MchClientContext mchClientContext,
      TrtManager trtManager, RalderelHelper ralderelHelper,
      LanguagePreferencesProvider languagePreferencesProvider) {
    return new PopupBannerViewModel(context, deeplinkDataManager, sessionManager, bannersRepository, consentsRepository, offersRepository, mchClientContext, trtManager, ralderelHelper, languagePreferencesProvider);
  }
}
