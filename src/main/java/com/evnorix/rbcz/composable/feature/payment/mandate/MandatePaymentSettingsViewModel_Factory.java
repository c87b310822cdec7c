/*
 * Creates MandatePaymentSettingsViewModel objects on request from nine stored providers, one for
 * each constructor argument. The providers are set once, through the constructor or create(). Each
 * get() call then asks all nine for a value in parameter order and forwards the values to
 * newInstance(), which alone invokes the view-model constructor. Nothing is cached, so two get()
 * calls give two view models, while whether their dependencies are shared is left to each
 * provider's binding.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CalendarRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.api.repository.UserRepository;
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase;
import com.evnorix.rbcz.iface.ISessionManager;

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
public final class MandatePaymentSettingsViewModel_Factory implements Factory<MandatePaymentSettingsViewModel> {
  // The nine Provider fields are written only by the constructor and read only by get(); they are
  // never reassigned afterwards.
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<CalendarRepository> calendarRepositoryProvider;

  // Requested from its provider on each get() call, like every other dependency in this factory.
  private Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider;

  // The providers are stored as given. No provider is called and no null check is made, so a
  // missing binding or null argument shows up only when get() runs.
  public MandatePaymentSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.getSavingGoalsUseCaseProvider = getSavingGoalsUseCaseProvider;
  }

  // Static route to the constructor with the same nine parameters in the same order. It creates a
  // new factory each time and shares no state between factories.
  public static MandatePaymentSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetSavingGoalsUseCase> getSavingGoalsUseCaseProvider) {
    return new MandatePaymentSettingsViewModel_Factory(contextProvider, sessionManagerProvider, mchClientContextProvider, userRepositoryProvider, accountsRepositoryProvider, paymentsRepositoryProvider, catalogsRepositoryProvider, calendarRepositoryProvider, getSavingGoalsUseCaseProvider);
  }

  // Arguments are evaluated left to right, so contextProvider is called first and
  // getSavingGoalsUseCaseProvider last. If one provider throws, the ones after it are skipped and
  // no view model is returned.
  @Override
  public MandatePaymentSettingsViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), userRepositoryProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get(), calendarRepositoryProvider.get(), getSavingGoalsUseCaseProvider.get());
  }

  // Performs the actual construction from resolved values. The parameter order must match
  // MandatePaymentSettingsViewModel's constructor, and get() must pass values in that same order.
  public static MandatePaymentSettingsViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      UserRepository userRepository, AccountsRepository accountsRepository,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository,
      CalendarRepository calendarRepository, GetSavingGoalsUseCase getSavingGoalsUseCase) {
    return new MandatePaymentSettingsViewModel(context, sessionManager, mchClientContext, userRepository, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository, getSavingGoalsUseCase);
  }
}
