/*
 * Creates BankDocumentUploadSummaryViewModel instances for Dagger from three stored providers.
 * Each get() call resolves a Context, a DocumentsRepository and an MchClientContext. It hands them
 * to the static newInstance in that order, matching the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.documents;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.DocumentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankDocumentUploadSummaryViewModel_Factory implements Factory<BankDocumentUploadSummaryViewModel> {
  /**
   * Fields are filled once in the constructor and only read afterwards. Each get() asks them for
   * fresh lookups; whether those return shared instances depends on their bindings.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DocumentsRepository> repositoryProvider;

  private final Provider<MchClientContext> clientContextProvider;

  public BankDocumentUploadSummaryViewModel_Factory(Provider<Context> contextProvider,
      Provider<DocumentsRepository> repositoryProvider,
      Provider<MchClientContext> clientContextProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.clientContextProvider = clientContextProvider;
  }

  @Override
  public BankDocumentUploadSummaryViewModel get() {
    // The repository is resolved before the client context here, unlike some sibling factories.
    // The order follows this view model's constructor, not a common convention.
    return newInstance(contextProvider.get(), repositoryProvider.get(), clientContextProvider.get());
  }

  /**
   * Builds the view model directly from given arguments, passing them through without checks.
   */
  public static BankDocumentUploadSummaryViewModel newInstance(Context context,
      DocumentsRepository repository, MchClientContext clientContext) {
    return new BankDocumentUploadSummaryViewModel(context, repository, clientContext);
  }
}
