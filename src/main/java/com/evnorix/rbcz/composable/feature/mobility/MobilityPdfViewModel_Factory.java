/*
 * Builds MobilityPdfViewModel instances for Dagger. The factory keeps providers for Context,
 * MchClientContext and DocumentsRepository; each get() resolves them in that order and passes them
 * to the static newInstance, which calls the constructor. Because no result is kept, each request
 * yields a separate view model.
 */
package com.evnorix.rbcz.composable.feature.mobility;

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
public final class MobilityPdfViewModel_Factory implements Factory<MobilityPdfViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<DocumentsRepository> documentsRepositoryProvider;

  public MobilityPdfViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  /**
   * All three providers are called on every request; an exception from any of them propagates and
   * no view model is returned.
   */
  @Override
  public MobilityPdfViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), documentsRepositoryProvider.get());
  }

  /**
   * Constructs the view model directly from resolved dependencies, in the constructor's parameter
   * order.
   */
  public static MobilityPdfViewModel newInstance(Context context, MchClientContext mchClientContext,
      DocumentsRepository documentsRepository) {
    return new MobilityPdfViewModel(context, mchClientContext, documentsRepository);
  }
}
