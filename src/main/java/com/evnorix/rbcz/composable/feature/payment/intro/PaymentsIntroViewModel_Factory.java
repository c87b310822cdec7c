/*
 * Builds PaymentsIntroViewModel objects for the Dagger graph. It holds one Provider for each
 * constructor argument and asks each of them for a value whenever get() is called. The constructor
 * or create() stores the eight providers once. get() resolves them in parameter order and passes
 * the results to newInstance(), the single place that calls the view-model constructor. The
 * factory caches nothing itself, so whether a dependency is shared between view models depends on
 * how its Provider is bound.
 */
package com.evnorix.rbcz.composable.feature.payment.intro;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.PaymentsPnmRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.api.repository.UserRepository;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.preference.PreferencesProvider;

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
public final class PaymentsIntroViewModel_Factory implements Factory<PaymentsIntroViewModel> {
  // Each of the eight Provider fields is assigned once in the constructor and read only in get().
  // Their order matches the view-model constructor's parameters, and get() relies on that order.
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<PaymentsPnmRepository> paymentsPnmRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PreferencesProvider> preferencesProviderProvider;

  // Stores the providers without calling them or checking them for null. A null provider therefore
  // fails only later, with a NullPointerException inside get().
  public PaymentsIntroViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PaymentsPnmRepository> paymentsPnmRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesProvider> preferencesProviderProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.paymentsPnmRepositoryProvider = paymentsPnmRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProviderProvider = preferencesProviderProvider;
  }

  // Static wrapper around the constructor that adds no checks or caching. Each call yields a
  // separate factory over the same providers.
  public static PaymentsIntroViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<PaymentsPnmRepository> paymentsPnmRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesProvider> preferencesProviderProvider) {
    return new PaymentsIntroViewModel_Factory(contextProvider, sessionManagerProvider, mchClientContextProvider, accountsRepositoryProvider, paymentsRepositoryProvider, paymentsPnmRepositoryProvider, userRepositoryProvider, preferencesProviderProvider);
  }

  // Resolves every dependency eagerly on each call. Java evaluates arguments left to right, so
  // context is fetched first and preferencesProvider last. If any provider throws, the later ones
  // are not called and no view model is built.
  @Override
  public PaymentsIntroViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), accountsRepositoryProvider.get(), paymentsRepositoryProvider.get(), paymentsPnmRepositoryProvider.get(), userRepositoryProvider.get(), preferencesProviderProvider.get());
  }

  // Builds the view model directly from values the caller already holds. Its parameter order must
  // stay in step with PaymentsIntroViewModel's constructor and with the call in get().
  public static PaymentsIntroViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      AccountsRepository accountsRepository, PaymentsRepository paymentsRepository,
      PaymentsPnmRepository paymentsPnmRepository, UserRepository userRepository,
      PreferencesProvider preferencesProvider) {
    return new PaymentsIntroViewModel(context, sessionManager, mchClientContext, accountsRepository, paymentsRepository, paymentsPnmRepository, userRepository, preferencesProvider);
  }
}
