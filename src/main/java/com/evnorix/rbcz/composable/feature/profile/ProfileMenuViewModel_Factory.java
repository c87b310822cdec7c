/*
 * Dagger factory that assembles ProfileMenuViewModel from twelve dependencies. These include the
 * Android Context, the client context, preferences, the user and clients repositories, the session
 * manager, two appointment use cases, badge indication, language preferences and the tracking
 * manager. Each is held as a Provider. The constructor only stores the providers; get() resolves
 * all of them and forwards the results to newInstance.
 */
package com.evnorix.rbcz.composable.feature.profile;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.BadgeIndication;
import com.evnorix.rbcz.api.repository.ClientsRepository;
import com.evnorix.rbcz.api.repository.UserRepository;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.HasAccountForWithdrawalUseCase;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.MaxAppointmentsReachedUseCase;
import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.preference.PreferencesProvider;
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
public final class ProfileMenuViewModel_Factory implements Factory<ProfileMenuViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  /**
   * Yields a PreferencesProvider object, which the view model receives as a whole; it is not a
   * provider of individual preference values.
   */
  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ClientsRepository> clientsRepositoryProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  /**
   * Supplies the RalderelHelper that newInstance passes as the view model's seventh argument.
   */
  private Provider<RalderelHelper> helperProvider;

  private Provider<HasAccountForWithdrawalUseCase> hasAccountForWithdrawalUseCaseProvider;

  private Provider<MaxAppointmentsReachedUseCase> maxAppointmentsReachedUseCaseProvider;

  private Provider<BadgeIndication> badgeIndicationProvider;

  /**
   * Like preferencesProvider, this yields a LanguagePreferencesProvider instance rather than a
   * language value.
   */
  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  private Provider<TrtManager> trtManagerProvider;

  /**
   * None of the providers is called here, so no dependency is built until get(). Parameter order
   * matches field order and the argument order in get(), so a new dependency must be added in the
   * same position in all three places and in newInstance.
   */
  public ProfileMenuViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<RalderelHelper> helperProvider,
      Provider<HasAccountForWithdrawalUseCase> hasAccountForWithdrawalUseCaseProvider,
      Provider<MaxAppointmentsReachedUseCase> maxAppointmentsReachedUseCaseProvider,
      Provider<BadgeIndication> badgeIndicationProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<TrtManager> trtManagerProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.helperProvider = helperProvider;
    this.hasAccountForWithdrawalUseCaseProvider = hasAccountForWithdrawalUseCaseProvider;
    this.maxAppointmentsReachedUseCaseProvider = maxAppointmentsReachedUseCaseProvider;
    this.badgeIndicationProvider = badgeIndicationProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.trtManagerProvider = trtManagerProvider;
  }

  @Override
  public ProfileMenuViewModel get() {
    // Each call resolves all twelve providers from left to right and returns a new view model. If
    // any provider throws, the later providers are not reached and no view model is created.
    return newInstance(contextProvider.get(), clientContextProvider.get(), preferencesProvider.get(), userRepositoryProvider.get(), clientsRepositoryProvider.get(), sessionManagerProvider.get(), helperProvider.get(), hasAccountForWithdrawalUseCaseProvider.get(), maxAppointmentsReachedUseCaseProvider.get(), badgeIndicationProvider.get(), languagePreferencesProvider.get(), trtManagerProvider.get());
  }

  /**
   * Every parameter has a distinct type, so passing arguments out of order fails to compile
   * instead of silently wiring the wrong dependency. Callers that already hold all twelve objects
   * can build the view model here without providers.
   */
  public static ProfileMenuViewModel newInstance(Context context, MchClientContext clientContext,
      PreferencesProvider preferencesProvider, UserRepository userRepository,
      ClientsRepository clientsRepository, ISessionManager sessionManager, RalderelHelper helper,
      HasAccountForWithdrawalUseCase hasAccountForWithdrawalUseCase,
      MaxAppointmentsReachedUseCase maxAppointmentsReachedUseCase,
      BadgeIndication badgeIndication, LanguagePreferencesProvider languagePreferencesProvider,
      TrtManager trtManager) {
    return new ProfileMenuViewModel(context, clientContext, preferencesProvider, userRepository, clientsRepository, sessionManager, helper, hasAccountForWithdrawalUseCase, maxAppointmentsReachedUseCase, badgeIndication, languagePreferencesProvider, trtManager);
  }
}
