/*
 * Builds NonPurposeLoanStepSummaryViewModel instances, the one with the most repository inputs in
 * this set: client context plus wizard, accounts, loans, contacts and consents repositories. The
 * constructor stores the six providers. Each get() call resolves all six in that order and passes
 * them to newInstance, which calls the view model constructor. No state is shared between calls
 * apart from the stored providers.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.ConsentsRepository;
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
public final class NonPurposeLoanStepSummaryViewModel_Factory implements Factory<NonPurposeLoanStepSummaryViewModel> {
  /**
   * Each provider field is read only by get(), once per call.
   */
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<LoansRepository> loansRepositoryProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<ConsentsRepository> consentsRepositoryProvider;

  /**
   * Parameter order matches the order get() uses to call newInstance; the two must stay in step.
   */
  public NonPurposeLoanStepSummaryViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<LoansRepository> loansRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.consentsRepositoryProvider = consentsRepositoryProvider;
  }

  /**
   * Resolution order is context, wizard, accounts, loans, contacts, consents. Every call yields a
   * new view model, and any exception from a provider reaches the caller before construction.
   */
  @Override
  public NonPurposeLoanStepSummaryViewModel get() {
    return newInstance(mchClientContextProvider.get(), wizardRepositoryProvider.get(), accountsRepositoryProvider.get(), loansRepositoryProvider.get(), contactsRepositoryProvider.get(), consentsRepositoryProvider.get());
  }

  /**
   * Static builder for already resolved dependencies. The three repositories just before consents
   * differ in type, so swapping them fails to compile rather than passing the wrong object.
   */
  public static NonPurposeLoanStepSummaryViewModel newInstance(MchClientContext mchClientContext,
      WizardRepository wizardRepository, AccountsRepository accountsRepository,
      LoansRepository loansRepository, ContactsRepository contactsRepository,
      ConsentsRepository consentsRepository) {
    return new NonPurposeLoanStepSummaryViewModel(mchClientContext, wizardRepository, accountsRepository, loansRepository, contactsRepository, consentsRepository);
  }
}
