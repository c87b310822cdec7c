/*
 * Builds NewAppointmentViewModel objects for the dependency graph from ten providers. Besides the
 * Context, the branch use cases and the two preference providers that the base withdrawal
 * ViewModel also takes, it supplies ISessionManager, AppointmentsRepository, ClientsRepository and
 * MchClientContext. The constructor only stores the providers. Each get() resolves all ten and
 * passes them to newInstance, which calls the ViewModel constructor with new, so every get()
 * yields a distinct ViewModel.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ClientsRepository;
import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAppointmentsBranchesUseCase;
import com.evnorix.rbcz.composable.feature.branch.usecase.ComputeAndSortATMsBranchesDistanceUseCase;
import com.evnorix.rbcz.composable.feature.branch.usecase.GetATMsBranchesUseCase;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewAppointmentViewModel_Factory implements Factory<NewAppointmentViewModel> {
  /**
   * Providers are kept unresolved, so nothing from the session, the repositories or the
   * preferences is created before a ViewModel is actually requested.
   */
  private Provider<Context> contextProvider;

  private Provider<GetATMsBranchesUseCase> getATMsBranchesUseCaseProvider;

  private Provider<ComputeAndSortATMsBranchesDistanceUseCase> computeAndSortATMsBranchesDistanceUseCaseProvider;

  /**
   * Resolved again on every get(), so two ViewModels receive whatever instance the session binding
   * returns each time, shared only if that binding is scoped.
   */
  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<AppointmentsRepository> appointmentsRepositoryProvider;

  private Provider<GetAppointmentsBranchesUseCase> getAppointmentsBranchesUseCaseProvider;

  private Provider<ClientsRepository> clientsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  /**
   * Only assigns the ten fields and calls no provider, so a missing or failing dependency shows up
   * at get() time, not when the factory is built.
   */
  public NewAppointmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetATMsBranchesUseCase> getATMsBranchesUseCaseProvider,
      Provider<ComputeAndSortATMsBranchesDistanceUseCase> computeAndSortATMsBranchesDistanceUseCaseProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<AppointmentsRepository> appointmentsRepositoryProvider,
      Provider<GetAppointmentsBranchesUseCase> getAppointmentsBranchesUseCaseProvider,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.getATMsBranchesUseCaseProvider = getATMsBranchesUseCaseProvider;
    this.computeAndSortATMsBranchesDistanceUseCaseProvider = computeAndSortATMsBranchesDistanceUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appointmentsRepositoryProvider = appointmentsRepositoryProvider;
    this.getAppointmentsBranchesUseCaseProvider = getAppointmentsBranchesUseCaseProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.preferencesProvider = preferencesProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  @Override
  public NewAppointmentViewModel get() {
    return newInstance(contextProvider.get(), getATMsBranchesUseCaseProvider.get(), computeAndSortATMsBranchesDistanceUseCaseProvider.get(), sessionManagerProvider.get(), appointmentsRepositoryProvider.get(), getAppointmentsBranchesUseCaseProvider.get(), clientsRepositoryProvider.get(), mchClientContextProvider.get(), preferencesProvider.get(), languagePreferencesProvider.get());
  }

  /**
   * Takes resolved values in the same order as the ViewModel constructor and forwards them
   * unchanged, so a caller holding all ten dependencies can build the ViewModel without providers.
   */
  public static NewAppointmentViewModel newInstance(Context context,
      GetATMsBranchesUseCase getATMsBranchesUseCase,
      ComputeAndSortATMsBranchesDistanceUseCase computeAndSortATMsBranchesDistanceUseCase,
      ISessionManager sessionManager, AppointmentsRepository appointmentsRepository,
      GetAppointmentsBranchesUseCase getAppointmentsBranchesUseCase,
      ClientsRepository clientsRepository, MchClientContext mchClientContext,
      PreferencesProvider preferencesProvider,
      LanguagePreferencesProvider languagePreferencesProvider) {
    return new NewAppointmentViewModel(context, getATMsBranchesUseCase, computeAndSortATMsBranchesDistanceUseCase, sessionManager, appointmentsRepository, getAppointmentsBranchesUseCase, clientsRepository, mchClientContext, preferencesProvider, languagePreferencesProvider);
  }
}
