/*
 * Builds TransactionDetailViewModel objects from nine dependency providers. The constructor or
 * create stores the providers. Each get call resolves all nine and passes them, in a fixed order,
 * to newInstance, which runs the view model constructor. The dependencies cover the session and
 * client context, the catalogs, PFM, movements and payments repositories, language preferences,
 * and a use case for transaction actions. Adding or reordering a dependency means changing the
 * fields, the constructor, create, get and newInstance together, because all of them list the same
 * nine items in the same order.
 */
package com.evnorix.rbcz.composable.feature.account.history;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.MovementsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.api.repository.PfmRepository;
import com.evnorix.rbcz.composable.feature.account.history.usecase.GetTransactionActionsUseCase;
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
public final class TransactionDetailViewModel_Factory implements Factory<TransactionDetailViewModel> {
  /**
   * Providers are kept instead of values so that each dependency is resolved only when get runs.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<PfmRepository> pfmRepositoryProvider;

  private Provider<MovementsRepository> movementsRepositoryProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  /**
   * The ninth and last dependency; it must stay last in every parameter list here to match the
   * view model constructor.
   */
  private Provider<GetTransactionActionsUseCase> getTransactionActionsUseCaseProvider;

  /**
   * Stores the providers without checking them; a null provider is noticed only when get
   * dereferences it.
   */
  public TransactionDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<GetTransactionActionsUseCase> getTransactionActionsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
    this.movementsRepositoryProvider = movementsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
    this.getTransactionActionsUseCaseProvider = getTransactionActionsUseCaseProvider;
  }

  /**
   * Static entry point that does the same as the constructor and returns a new factory on each
   * call.
   */
  public static TransactionDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<PfmRepository> pfmRepositoryProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider,
      Provider<GetTransactionActionsUseCase> getTransactionActionsUseCaseProvider) {
    return new TransactionDetailViewModel_Factory(contextProvider, sessionManagerProvider, mchClientContextProvider, catalogsRepositoryProvider, pfmRepositoryProvider, movementsRepositoryProvider, paymentsRepositoryProvider, languagePreferencesProvider, getTransactionActionsUseCaseProvider);
  }

  @Override
  public TransactionDetailViewModel get() {
    // Each call creates a new view model. For example, three get calls yield three distinct
    // objects and invoke each of the nine providers three times, or twenty-seven provider calls in
    // all.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), mchClientContextProvider.get(), catalogsRepositoryProvider.get(), pfmRepositoryProvider.get(), movementsRepositoryProvider.get(), paymentsRepositoryProvider.get(), languagePreferencesProvider.get(), getTransactionActionsUseCaseProvider.get());
  }

  /**
   * Direct construction with already resolved dependencies, bypassing the providers; the argument
   * order mirrors the constructor call below.
   */
  public static TransactionDetailViewModel newInstance(Context context,
      ISessionManager sessionManager, MchClientContext mchClientContext,
      CatalogsRepository catalogsRepository, PfmRepository pfmRepository,
      MovementsRepository movementsRepository, PaymentsRepository paymentsRepository,
      LanguagePreferencesProvider languagePreferencesProvider,
      GetTransactionActionsUseCase getTransactionActionsUseCase) {
    return new TransactionDetailViewModel(context, sessionManager, mchClientContext, catalogsRepository, pfmRepository, movementsRepository, paymentsRepository, languagePreferencesProvider, getTransactionActionsUseCase);
  }
}
