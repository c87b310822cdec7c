/*
 * Builds TransactionStatisticsViewModel objects from five providers: the context, the client
 * context, the PFM and accounts repositories, and preferences. Construction only stores the
 * providers. get() resolves them and passes the results to newInstance, which calls the view model
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.pfm;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.PfmRepository;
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
public final class TransactionStatisticsViewModel_Factory implements Factory<TransactionStatisticsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<PfmRepository> pfmRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  // Provider of PreferencesProvider; its get() result is the last argument handed to the view
  // model.
  private final Provider<PreferencesProvider> preferencesProvider;

  public TransactionStatisticsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<PreferencesProvider> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TransactionStatisticsViewModel get() {
    // Resolves each provider once, in constructor-parameter order from context to preferences, and
    // returns a new view model on every call. A provider that throws stops the build.
    return newInstance(contextProvider.get(), clientContextProvider.get(), pfmRepositoryProvider.get(), accountsRepositoryProvider.get(), preferencesProvider.get());
  }

  // Static so callers can supply dependencies directly; the argument order must stay aligned with
  // the view model constructor.
  public static TransactionStatisticsViewModel newInstance(Context context,
      MchClientContext clientContext, PfmRepository pfmRepository,
      AccountsRepository accountsRepository, PreferencesProvider preferencesProvider) {
    return new TransactionStatisticsViewModel(context, clientContext, pfmRepository, accountsRepository, preferencesProvider);
  }
}
