/*
 * Builds InformMeViewModel from seven Provider handles, covering context, session manager, client
 * context and four repositories. The handles are stored unresolved when the factory is made. get()
 * resolves each one and passes the values to the static newInstance, which calls the view model's
 * constructor in a fixed order. create() wraps the public constructor, and newInstance can be used
 * directly when every dependency is already at hand.
 */
package com.evnorix.rbcz.composable.feature.informme;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.AlertsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
import com.evnorix.rbcz.api.repository.SpbRepository;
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
    "KotlinInternalInJava",
    "cast"
})
public final class InformMeViewModel_Factory implements Factory<InformMeViewModel> {
  // None of the seven providers is resolved until get(), so creating the factory builds no session
  // manager or repository.
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<AlertsRepository> alertsRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<SpbRepository> spbRepositoryProvider;

  // Stores the handles as given, without null checks or calls, so any failure surfaces on the
  // first get().
  public InformMeViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<SpbRepository> spbRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.spbRepositoryProvider = spbRepositoryProvider;
  }

  // The static equivalent of the constructor, with the same seven providers in the same order.
  public static InformMeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<SpbRepository> spbRepositoryProvider) {
    return new InformMeViewModel_Factory(contextProvider, sessionManagerProvider, mchClientContextProvider, alertsRepositoryProvider, accountsRepositoryProvider, debitCardsRepositoryProvider, spbRepositoryProvider);
  }

  // Each call resolves all seven providers once, left to right, and returns a new
  // InformMeViewModel. Whether two view models share a repository depends on how each provider is
  // scoped. A null handle throws NullPointerException before construction.
  @Override
  public InformMeViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), alertsRepositoryProvider.get(), accountsRepositoryProvider.get(), debitCardsRepositoryProvider.get(), spbRepositoryProvider.get());
  }

  // The seven arguments are passed through by position, so their order must match
  // InformMeViewModel's constructor.
  public static InformMeViewModel newInstance(Context context, ISessionManager sessionManager,
      MchClientContext mchClientContext, AlertsRepository alertsRepository,
      AccountsRepository accountsRepository, DebitCardsRepository debitCardsRepository,
      SpbRepository spbRepository) {
    return new InformMeViewModel(context, sessionManager, mchClientContext, alertsRepository, accountsRepository, debitCardsRepository, spbRepository);
  }
}
