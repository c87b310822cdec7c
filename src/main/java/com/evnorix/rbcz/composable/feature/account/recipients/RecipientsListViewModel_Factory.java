/*
 * Builds RecipientsListViewModel from five dependencies, each held as a Provider. The constructor
 * only stores the providers. get() resolves all five in parameter order: context, session manager,
 * preferences, client context, then payments repository. It passes the results to newInstance, and
 * newInstance calls the view model constructor directly.
 */
package com.evnorix.rbcz.composable.feature.account.recipients;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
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
    "KotlinInternalInJava",
    "cast"
})
public final class RecipientsListViewModel_Factory implements Factory<RecipientsListViewModel> {
  // Final provider fields, one per view model dependency. They are the factory's only state.
  private final Provider<Context> contextProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  private final Provider<PreferencesProvider> preferencesProviderProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  // Keeps the five providers without calling them, so no session or preference object is obtained
  // until get() is invoked.
  public RecipientsListViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<PreferencesProvider> preferencesProviderProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProviderProvider = preferencesProviderProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public RecipientsListViewModel get() {
    // Each call asks every provider for a value and returns a new RecipientsListViewModel. Whether
    // the session manager or preferences object is shared between calls depends on how those
    // bindings are scoped. If any provider throws, no view model is created.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), preferencesProviderProvider.get(), mchClientContextProvider.get(), paymentsRepositoryProvider.get());
  }

  public static RecipientsListViewModel newInstance(Context context,
      ISessionManager sessionManager, PreferencesProvider preferencesProvider,
      MchClientContext mchClientContext, PaymentsRepository paymentsRepository) {
    // Passes the arguments straight to the constructor. Null checks, if any, happen inside the
    // view model.
    return new RecipientsListViewModel(context, sessionManager, preferencesProvider, mchClientContext, paymentsRepository);
  }
}
