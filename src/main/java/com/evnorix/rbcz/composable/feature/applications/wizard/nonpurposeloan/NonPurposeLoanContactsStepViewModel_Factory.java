/*
 * Builds NonPurposeLoanContactsStepViewModel instances. The constructor stores three providers.
 * Each get() call asks every provider for a value, in the order client context, wizard repository,
 * contacts repository, and passes them to newInstance, which calls the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ContactsRepository;
import com.evnorix.rbcz.api.repository.WizardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonPurposeLoanContactsStepViewModel_Factory implements Factory<NonPurposeLoanContactsStepViewModel> {
  /**
   * Providers are stored instead of resolved values, so each get() fetches its dependencies at
   * call time, with whatever scoping each provider applies.
   */
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  public NonPurposeLoanContactsStepViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  /**
   * Each call builds a new view model and calls each provider once.
   */
  @Override
  public NonPurposeLoanContactsStepViewModel get() {
    return newInstance(mchClientContextProvider.get(), wizardRepositoryProvider.get(), contactsRepositoryProvider.get());
  }

  /**
   * Static, so code that already holds the dependencies can build the view model without a
   * factory; the argument order must match the view model constructor.
   */
  public static NonPurposeLoanContactsStepViewModel newInstance(MchClientContext mchClientContext,
      WizardRepository wizardRepository, ContactsRepository contactsRepository) {
    return new NonPurposeLoanContactsStepViewModel(mchClientContext, wizardRepository, contactsRepository);
  }
}
