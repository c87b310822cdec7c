/*
 * Builds MicroDocumentViewModel instances for dependency injection. The constructor only stores
 * three providers. get() pulls one value from each provider and hands them to the static
 * newInstance, which calls the view model constructor. Callers that already hold the dependencies
 * can use newInstance directly, without providers.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MicroDocumentViewModel_Factory implements Factory<MicroDocumentViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<DocumentsRepository> documentsRepositoryProvider;

  public MicroDocumentViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  @Override
  public MicroDocumentViewModel get() {
    // Each call asks every provider again and returns a new view model. The argument order must
    // match newInstance and the constructor: Context, then client context, then documents
    // repository.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), documentsRepositoryProvider.get());
  }

  public static MicroDocumentViewModel newInstance(Context context,
      MchClientContext mchClientContext, DocumentsRepository documentsRepository) {
    return new MicroDocumentViewModel(context, mchClientContext, documentsRepository);
  }
}
