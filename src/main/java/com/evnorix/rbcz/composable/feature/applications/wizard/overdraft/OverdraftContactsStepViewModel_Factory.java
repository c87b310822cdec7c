/*
 * Builds OverdraftContactsStepViewModel instances. The constructor keeps providers for the client
 * context and for the wizard and contacts repositories. get() resolves each provider and passes
 * the results to the static newInstance, which calls the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverdraftContactsStepViewModel_Factory implements Factory<OverdraftContactsStepViewModel> {
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  public OverdraftContactsStepViewModel_Factory(
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public OverdraftContactsStepViewModel get() {
    // Providers are queried in field order on every call. Each get() therefore yields a fresh view
    // model, built from whatever the providers return at that moment.
    return newInstance(mchClientContextProvider.get(), wizardRepositoryProvider.get(), contactsRepositoryProvider.get());
  }

  public static OverdraftContactsStepViewModel newInstance(MchClientContext mchClientContext,
      WizardRepository wizardRepository, ContactsRepository contactsRepository) {
    // The argument order mirrors the view model constructor. Changing that constructor means
    // updating both newInstance and get().
    return new OverdraftContactsStepViewModel(mchClientContext, wizardRepository, contactsRepository);
  }
}
