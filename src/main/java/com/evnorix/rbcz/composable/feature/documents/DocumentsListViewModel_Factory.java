/*
 * Creates DocumentsListViewModel instances for Dagger from three providers. Each get() call
 * resolves a Context, an MchClientContext and a DocumentsRepository. It passes them in that order
 * through newInstance to the view model constructor.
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
public final class DocumentsListViewModel_Factory implements Factory<DocumentsListViewModel> {
  /**
   * Fields are set once in the constructor. Each get() reads them again, so dependency lookup
   * happens per view model creation.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<DocumentsRepository> repositoryProvider;

  public DocumentsListViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<DocumentsRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DocumentsListViewModel get() {
    // Argument order must match newInstance. A swap between differently typed arguments fails to
    // compile.
    return newInstance(contextProvider.get(), clientContextProvider.get(), repositoryProvider.get());
  }

  /**
   * Builds the view model directly from given values, passing them through unchecked.
   */
  public static DocumentsListViewModel newInstance(Context context, MchClientContext clientContext,
      DocumentsRepository repository) {
    return new DocumentsListViewModel(context, clientContext, repository);
  }
}
