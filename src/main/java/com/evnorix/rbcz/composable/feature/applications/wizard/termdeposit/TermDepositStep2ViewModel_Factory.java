/*
 * Produces TermDepositStep2ViewModel from five providers: client context, and the wizard,
 * accounts, term-deposit and catalogs repositories. Unlike the step 1 factory, no Context is
 * requested. The constructor records the providers. get resolves each one once, in field order,
 * and hands the values to newInstance, which calls the view model constructor. Every get returns a
 * new view model, and the providers decide whether dependencies are shared.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.TermDepositsRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TermDepositStep2ViewModel_Factory implements Factory<TermDepositStep2ViewModel> {
  // First of five providers. The client context leads the argument list here because this view
  // model takes no Context.
  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<TermDepositsRepository> termDepositsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  // Retains the five providers without calling them, so nothing is resolved until a view model is
  // requested.
  public TermDepositStep2ViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<TermDepositsRepository> termDepositsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.termDepositsRepositoryProvider = termDepositsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public TermDepositStep2ViewModel get() {
    return newInstance(clientContextProvider.get(), wizardRepositoryProvider.get(), accountsRepositoryProvider.get(), termDepositsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  // Builds the view model from supplied values with no Provider involved. It passes arguments
  // straight through, nulls included.
  public static TermDepositStep2ViewModel newInstance(MchClientContext clientContext,
      WizardRepository wizardRepository, AccountsRepository accountsRepository,
      TermDepositsRepository termDepositsRepository, CatalogsRepository catalogsRepository) {
    return new TermDepositStep2ViewModel(clientContext, wizardRepository, accountsRepository, termDepositsRepository, catalogsRepository);
  }
}
