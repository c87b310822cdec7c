/*
 * Builds WithdrawalsAppointmentsViewModel instances for Dagger from four providers: an Android
 * Context, the appointments repository, HasAccountForWithdrawalUseCase and
 * MaxAppointmentsReachedUseCase. The constructor and create store the providers, get() resolves
 * them and calls newInstance, and newInstance calls the view model constructor. The stored
 * providers are the only state, and each get() call is independent of earlier ones.
 */
package com.evnorix.rbcz.composable.feature.appointments.list;

import android.content.Context;

import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.HasAccountForWithdrawalUseCase;
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.MaxAppointmentsReachedUseCase;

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
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class WithdrawalsAppointmentsViewModel_Factory implements Factory<WithdrawalsAppointmentsViewModel> {
  // Only the provider is kept; the Context itself is fetched from it again on every get().
  private Provider<Context> contextProvider;

  private Provider<AppointmentsRepository> appointmentsRepositoryProvider;

  private Provider<HasAccountForWithdrawalUseCase> hasAccountForWithdrawalUseCaseProvider;

  private Provider<MaxAppointmentsReachedUseCase> maxAppointmentsReachedUseCaseProvider;

  // Providers are stored unresolved; none is called during construction.
  public WithdrawalsAppointmentsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppointmentsRepository> appointmentsRepositoryProvider,
      Provider<HasAccountForWithdrawalUseCase> hasAccountForWithdrawalUseCaseProvider,
      Provider<MaxAppointmentsReachedUseCase> maxAppointmentsReachedUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appointmentsRepositoryProvider = appointmentsRepositoryProvider;
    this.hasAccountForWithdrawalUseCaseProvider = hasAccountForWithdrawalUseCaseProvider;
    this.maxAppointmentsReachedUseCaseProvider = maxAppointmentsReachedUseCaseProvider;
  }

  // A static factory that takes its arguments in the same order as the constructor.
  public static WithdrawalsAppointmentsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppointmentsRepository> appointmentsRepositoryProvider,
      Provider<HasAccountForWithdrawalUseCase> hasAccountForWithdrawalUseCaseProvider,
      Provider<MaxAppointmentsReachedUseCase> maxAppointmentsReachedUseCaseProvider) {
    return new WithdrawalsAppointmentsViewModel_Factory(contextProvider, appointmentsRepositoryProvider, hasAccountForWithdrawalUseCaseProvider, maxAppointmentsReachedUseCaseProvider);
  }

  @Override
  public WithdrawalsAppointmentsViewModel get() {
    // Resolves the providers left to right and returns a new view model on each call; this factory
    // caches nothing.
    return newInstance(contextProvider.get(), appointmentsRepositoryProvider.get(), hasAccountForWithdrawalUseCaseProvider.get(), maxAppointmentsReachedUseCaseProvider.get());
  }

  // Parameter order matches the constructor. The four types differ, so swapping two would not
  // compile.
  public static WithdrawalsAppointmentsViewModel newInstance(Context context,
      AppointmentsRepository appointmentsRepository,
      HasAccountForWithdrawalUseCase hasAccountForWithdrawalUseCase,
      MaxAppointmentsReachedUseCase maxAppointmentsReachedUseCase) {
    return new WithdrawalsAppointmentsViewModel(context, appointmentsRepository, hasAccountForWithdrawalUseCase, maxAppointmentsReachedUseCase);
  }
}
