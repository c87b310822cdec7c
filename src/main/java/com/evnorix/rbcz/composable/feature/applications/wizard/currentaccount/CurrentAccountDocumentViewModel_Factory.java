/*
 * Builds CurrentAccountDocumentViewModel objects from five providers: a Context, an
 * MchClientContext and the wizard, documents and current-account repositories. The static create
 * method wraps the providers in a factory. The get method pulls one value from each provider and
 * passes them to newInstance. newInstance calls the ViewModel constructor directly, so code that
 * already holds the five dependencies can build the ViewModel without any providers.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CurrentAccountRepository;
import com.evnorix.rbcz.api.repository.DocumentsRepository;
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
public final class CurrentAccountDocumentViewModel_Factory implements Factory<CurrentAccountDocumentViewModel> {
  // The provider fields are assigned only in the constructor and read only in get. No provider is
  // checked for null, so a null provider throws a NullPointerException on the first get rather
  // than at construction.
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<DocumentsRepository> documentsRepositoryProvider;

  private Provider<CurrentAccountRepository> currentAccountRepositoryProvider;

  public CurrentAccountDocumentViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<CurrentAccountRepository> currentAccountRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.currentAccountRepositoryProvider = currentAccountRepositoryProvider;
  }

  public static CurrentAccountDocumentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<CurrentAccountRepository> currentAccountRepositoryProvider) {
    return new CurrentAccountDocumentViewModel_Factory(contextProvider, clientContextProvider, wizardRepositoryProvider, documentsRepositoryProvider, currentAccountRepositoryProvider);
  }

  @Override
  public CurrentAccountDocumentViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // starting with the context. If one of them throws, the later providers are not asked and no
    // ViewModel is built.
    return newInstance(contextProvider.get(), clientContextProvider.get(), wizardRepositoryProvider.get(), documentsRepositoryProvider.get(), currentAccountRepositoryProvider.get());
  }

  public static CurrentAccountDocumentViewModel newInstance(Context context,
      MchClientContext clientContext, WizardRepository wizardRepository,
      DocumentsRepository documentsRepository, CurrentAccountRepository currentAccountRepository) {
    // Uses new on every call, so two calls to get give two distinct ViewModel objects, even when a
    // provider hands back the same shared dependency both times.
    return new CurrentAccountDocumentViewModel(context, clientContext, wizardRepository, documentsRepository, currentAccountRepository);
  }
}
