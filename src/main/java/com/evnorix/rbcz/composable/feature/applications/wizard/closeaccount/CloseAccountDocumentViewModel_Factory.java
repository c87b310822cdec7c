/*
 * Builds CloseAccountDocumentViewModel objects for the injection graph. It keeps one Provider for
 * each of five dependencies: context, client context, wizard repository, documents repository and
 * accounts repository. The providers are read only in get(), which passes the values to
 * newInstance. newInstance forwards them to the view model constructor in that same order. Each
 * get() call therefore creates a fresh view model and queries every provider again.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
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
public final class CloseAccountDocumentViewModel_Factory implements Factory<CloseAccountDocumentViewModel> {
  /**
   * Providers are held instead of values so lookup is deferred until get(). Whether repeated
   * lookups share an object depends on how each dependency is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public CloseAccountDocumentViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public CloseAccountDocumentViewModel get() {
    // Each call performs five provider reads, one for each constructor argument, in constructor
    // order.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), wizardRepositoryProvider.get(), documentsRepositoryProvider.get(), accountsRepositoryProvider.get());
  }

  /**
   * Static entry point that takes ready-made dependencies. get() calls it, and it also works
   * without a factory instance.
   */
  public static CloseAccountDocumentViewModel newInstance(Context context,
      MchClientContext mchClientContext, WizardRepository wizardRepository,
      DocumentsRepository documentsRepository, AccountsRepository accountsRepository) {
    return new CloseAccountDocumentViewModel(context, mchClientContext, wizardRepository, documentsRepository, accountsRepository);
  }
}
