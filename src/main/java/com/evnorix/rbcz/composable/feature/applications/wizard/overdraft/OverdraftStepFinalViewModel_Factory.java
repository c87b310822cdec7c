/*
 * Builds OverdraftStepFinalViewModel instances from six providers: the Android Context, the client
 * context, and the wizard, loans, transactions and catalogs repositories. The constructor only
 * stores the providers. get() resolves all six and delegates to the static newInstance, which
 * calls the view model constructor. Context arrives as an injected dependency like the others, so
 * the view model receives whatever Context the component binds.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverdraftStepFinalViewModel_Factory implements Factory<OverdraftStepFinalViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<LoansRepository> loansRepositoryProvider;

  private Provider<TransactionsRepository> transactionsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  public OverdraftStepFinalViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<LoansRepository> loansRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public OverdraftStepFinalViewModel get() {
    // Every call resolves all six providers again and builds a new view model. If any provider
    // throws, no view model is created.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), wizardRepositoryProvider.get(), loansRepositoryProvider.get(), transactionsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  public static OverdraftStepFinalViewModel newInstance(Context context,
      MchClientContext mchClientContext, WizardRepository wizardRepository,
      LoansRepository loansRepository, TransactionsRepository transactionsRepository,
      CatalogsRepository catalogsRepository) {
    // Six positional arguments in constructor order, with Context first and the catalogs
    // repository last. A constructor change needs the same change here, in get() and in this
    // factory's constructor.
    return new OverdraftStepFinalViewModel(context, mchClientContext, wizardRepository, loansRepository, transactionsRepository, catalogsRepository);
  }
}
