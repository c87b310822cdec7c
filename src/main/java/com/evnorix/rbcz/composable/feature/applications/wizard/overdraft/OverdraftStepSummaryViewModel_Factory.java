/*
 * Builds OverdraftStepSummaryViewModel instances from five providers: the client context and the
 * wizard, accounts, loans and contacts repositories. The constructor only stores the providers.
 * get() resolves them and passes the results to the static newInstance, which calls the view model
 * constructor. newInstance can be called directly when the dependencies are already in hand.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.ContactsRepository;
import com.evnorix.rbcz.api.repository.LoansRepository;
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
public final class OverdraftStepSummaryViewModel_Factory implements Factory<OverdraftStepSummaryViewModel> {
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<LoansRepository> loansRepositoryProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  public OverdraftStepSummaryViewModel_Factory(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<LoansRepository> loansRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public OverdraftStepSummaryViewModel get() {
    // All five providers are queried on each call, in field order. Each get() returns a new view
    // model rather than a cached one.
    return newInstance(mchClientContextProvider.get(), wizardRepositoryProvider.get(), accountsRepositoryProvider.get(), loansRepositoryProvider.get(), contactsRepositoryProvider.get());
  }

  public static OverdraftStepSummaryViewModel newInstance(MchClientContext mchClientContext,
      WizardRepository wizardRepository, AccountsRepository accountsRepository,
      LoansRepository loansRepository, ContactsRepository contactsRepository) {
    // The argument order follows the constructor. Any change to that constructor has to be
    // repeated here, in get() and in the factory constructor.
    return new OverdraftStepSummaryViewModel(mchClientContext, wizardRepository, accountsRepository, loansRepository, contactsRepository);
  }
}
