/*
 * Builds NonPurposeStepFinalViewModel instances. Unlike the other step factories here, it also
 * takes an Android Context, along with the client context and the wizard, loans, transactions and
 * catalogs repositories. The constructor stores the six providers. get() resolves them in that
 * order and passes them to newInstance, which calls the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.LoansRepository;
import com.evnorix.rbcz.api.repository.TransactionsRepository;
import com.evnorix.rbcz.api.repository.WizardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonPurposeStepFinalViewModel_Factory implements Factory<NonPurposeStepFinalViewModel> {
  /**
   * The Context comes from a provider; this factory does not decide which Context it is.
   */
  private Provider<Context> androidContextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<LoansRepository> loansRepositoryProvider;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  /**
   * Context comes first here, and newInstance and the view model constructor take it in the same
   * place.
   */
  public NonPurposeStepFinalViewModel_Factory(Provider<Context> androidContextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<LoansRepository> loansRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.androidContextProvider = androidContextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  /**
   * Resolves all six providers on every call, so each call builds a fresh view model with the
   * values the providers return at that moment.
   */
  @Override
  public NonPurposeStepFinalViewModel get() {
    return newInstance(androidContextProvider.get(), mchClientContextProvider.get(), wizardRepositoryProvider.get(), loansRepositoryProvider.get(), transactionsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  /**
   * Static builder for callers that already hold the Context and repositories; it passes them
   * through in the same order to the view model constructor.
   */
  public static NonPurposeStepFinalViewModel newInstance(Context androidContext,
      MchClientContext mchClientContext, WizardRepository wizardRepository,
      LoansRepository loansRepository, TransactionsRepository transactionsRepository,
      CatalogsRepository catalogsRepository) {
    return new NonPurposeStepFinalViewModel(androidContext, mchClientContext, wizardRepository, loansRepository, transactionsRepository, catalogsRepository);
  }
}
