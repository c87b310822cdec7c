/*
 * Creates DocumentForUploadSummaryViewModel instances for Dagger from three stored providers:
 * context, documents repository and client context. Each get() reads every provider once and hands
 * the values to newInstance, which calls the view model constructor. create() builds the factory
 * the same way the constructor does.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload;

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
public final class DocumentForUploadSummaryViewModel_Factory implements Factory<DocumentForUploadSummaryViewModel> {
  /**
   * Held as a provider, like the other two fields, so the Context is fetched only when a view
   * model is built.
   */
  private Provider<Context> contextProvider;

  private Provider<DocumentsRepository> documentsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  public DocumentForUploadSummaryViewModel_Factory(Provider<Context> contextProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.contextProvider = contextProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
  }

  /**
   * Each call yields a new view model; the providers are read in context, documents, client
   * context order, and a provider that throws stops construction.
   */
  @Override
  public DocumentForUploadSummaryViewModel get() {
    return newInstance(contextProvider.get(), documentsRepositoryProvider.get(), mchClientContextProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the providers are not read here.
   */
  public static DocumentForUploadSummaryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    return new DocumentForUploadSummaryViewModel_Factory(contextProvider, documentsRepositoryProvider, mchClientContextProvider);
  }

  /**
   * The parameter order must match the view model constructor's parameter order; values are passed
   * through without checks.
   */
  public static DocumentForUploadSummaryViewModel newInstance(Context context,
      DocumentsRepository documentsRepository, MchClientContext mchClientContext) {
    return new DocumentForUploadSummaryViewModel(context, documentsRepository, mchClientContext);
  }
}
