/*
 * Creates DocumentForUploadDetailViewModel instances for Dagger. The constructor and the static
 * create() store four providers. Each get() then asks every provider once for its value and passes
 * the four values to newInstance, which calls the view model constructor. Callers that already
 * hold the dependencies can call newInstance directly and skip the providers.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.DocumentsRepository;
import com.evnorix.rbcz.composable.feature.tracking.TrtManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentForUploadDetailViewModel_Factory implements Factory<DocumentForUploadDetailViewModel> {
  /**
   * Providers are stored instead of values, so dependencies are resolved only when get() runs, not
   * when the factory is built.
   */
  private Provider<DocumentsRepository> documentsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<TrtManager> trtManagerProvider;

  public DocumentForUploadDetailViewModel_Factory(
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TrtManager> trtManagerProvider) {
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.trtManagerProvider = trtManagerProvider;
  }

  /**
   * Does the same as the constructor; the providers are kept as given and are not read until
   * get().
   */
  public static DocumentForUploadDetailViewModel_Factory create(
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<TrtManager> trtManagerProvider) {
    return new DocumentForUploadDetailViewModel_Factory(documentsRepositoryProvider, mchClientContextProvider, catalogsRepositoryProvider, trtManagerProvider);
  }

  /**
   * Each call builds a separate view model and reads the providers in order: documents, client
   * context, catalogs, tracking manager. If a provider throws, the view model constructor is never
   * reached.
   */
  @Override
  public DocumentForUploadDetailViewModel get() {
    return newInstance(documentsRepositoryProvider.get(), mchClientContextProvider.get(), catalogsRepositoryProvider.get(), trtManagerProvider.get());
  }

  /**
   * Arguments go to the constructor in this order, with no null checks, so whatever the caller
   * passes reaches the view model unchanged.
   */
  public static DocumentForUploadDetailViewModel newInstance(DocumentsRepository documentsRepository,
      MchClientContext mchClientContext, CatalogsRepository catalogsRepository,
      TrtManager trtManager) {
    return new DocumentForUploadDetailViewModel(documentsRepository, mchClientContext, catalogsRepository, trtManager);
  }
}
