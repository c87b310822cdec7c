/*
 * Builds a SavingAccountDocumentViewModel on demand from five providers that are stored at
 * construction. Each call to get pulls one value from every provider, in constructor order, and
 * passes them to newInstance, which calls the view model's constructor directly. The providers are
 * consulted only at get time, so each view model receives whatever each provider yields at that
 * moment. Whether that is a shared or a new object depends on how the graph binds the type.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.DocumentsRepository;
import com.evnorix.rbcz.api.repository.SavingRepository;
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
public final class SavingAccountDocumentViewModel_Factory implements Factory<SavingAccountDocumentViewModel> {
  // Supplies the Android Context that goes first into the view model; this factory reads it only
  // inside get.
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<SavingRepository> savingRepositoryProvider;

  // Only stores the providers and calls none of them, so building the factory creates no
  // repository. The parameter order matches the argument order that get uses.
  public SavingAccountDocumentViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<SavingRepository> savingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.savingRepositoryProvider = savingRepositoryProvider;
  }

  @Override
  public SavingAccountDocumentViewModel get() {
    return newInstance(contextProvider.get(), clientContextProvider.get(), wizardRepositoryProvider.get(), documentsRepositoryProvider.get(), savingRepositoryProvider.get());
  }

  // Builds the view model from values that are already resolved, so callers need no Provider. No
  // checks are added, so a null argument reaches the constructor unchanged.
  public static SavingAccountDocumentViewModel newInstance(Context context,
      MchClientContext clientContext, WizardRepository wizardRepository,
      DocumentsRepository documentsRepository, SavingRepository savingRepository) {
    return new SavingAccountDocumentViewModel(context, clientContext, wizardRepository, documentsRepository, savingRepository);
  }
}
