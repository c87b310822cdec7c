/*
 * Builds CurrentAccountStep1ViewModel objects from three providers: an MchClientContext and the
 * wizard and current-account repositories. create wraps the providers in a factory, and get reads
 * each provider once and forwards the values to newInstance. newInstance calls the constructor
 * directly for callers that already hold the dependencies.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CurrentAccountRepository;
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
public final class CurrentAccountStep1ViewModel_Factory implements Factory<CurrentAccountStep1ViewModel> {
  // Set only by the constructor, with no null check, so a null provider surfaces as a
  // NullPointerException inside get.
  private Provider<MchClientContext> clientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<CurrentAccountRepository> currentAccountRepositoryProvider;

  public CurrentAccountStep1ViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<CurrentAccountRepository> currentAccountRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.currentAccountRepositoryProvider = currentAccountRepositoryProvider;
  }

  public static CurrentAccountStep1ViewModel_Factory create(
      Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<CurrentAccountRepository> currentAccountRepositoryProvider) {
    return new CurrentAccountStep1ViewModel_Factory(clientContextProvider, wizardRepositoryProvider, currentAccountRepositoryProvider);
  }

  @Override
  public CurrentAccountStep1ViewModel get() {
    // Unlike the document and step 2 and 3 factories, this one takes no Context. The three
    // providers are asked in constructor order, and an exception from one stops the rest.
    return newInstance(clientContextProvider.get(), wizardRepositoryProvider.get(), currentAccountRepositoryProvider.get());
  }

  public static CurrentAccountStep1ViewModel newInstance(MchClientContext clientContext,
      WizardRepository wizardRepository, CurrentAccountRepository currentAccountRepository) {
    // A fresh object on every call: three calls to get give three ViewModels and nine provider
    // lookups.
    return new CurrentAccountStep1ViewModel(clientContext, wizardRepository, currentAccountRepository);
  }
}
