/*
 * Creates DocumentDetailViewModel instances for Dagger from three providers. Each get() call
 * resolves a Context, an MchClientContext and a DocumentsRepository. It passes them in that order
 * to newInstance, which calls the view model constructor.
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
public final class DocumentDetailViewModel_Factory implements Factory<DocumentDetailViewModel> {
  /**
   * Providers are read on every get(). Their bindings decide whether lookups return shared or new
   * instances.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<DocumentsRepository> repositoryProvider;

  public DocumentDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<DocumentsRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DocumentDetailViewModel get() {
    // The client context precedes the repository here, matching this view model's constructor.
    // That differs from the upload summary factory in the same package.
    return newInstance(contextProvider.get(), clientContextProvider.get(), repositoryProvider.get());
  }

  /**
   * Constructs the view model from explicit arguments without any checks.
   */
  public static DocumentDetailViewModel newInstance(Context context, MchClientContext clientContext,
      DocumentsRepository repository) {
    return new DocumentDetailViewModel(context, clientContext, repository);
  }
}
