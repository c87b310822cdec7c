/*
 * Builds DeferredPaymentPdfViewModel instances for Dagger from three dependencies: an Android
 * Context, the client context and a documents repository. Each get() call reads one value from
 * every stored provider, in constructor order, and hands them to newInstance, which runs the
 * constructor. The Context provider feeds the parameter named applicationContext.
 */
package com.evnorix.rbcz.composable.feature.loan.deferredpayment;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeferredPaymentPdfViewModel_Factory implements Factory<DeferredPaymentPdfViewModel> {
  // Provider for the Android Context. Which Context it yields is decided by its binding, not by
  // this class.
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<DocumentsRepository> documentsRepositoryProvider;

  // Only stores the three providers; no dependency is resolved until get() is called.
  public DeferredPaymentPdfViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  public static DeferredPaymentPdfViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    return new DeferredPaymentPdfViewModel_Factory(contextProvider, clientContextProvider, documentsRepositoryProvider);
  }

  @Override
  public DeferredPaymentPdfViewModel get() {
    // Providers are read left to right, so a provider that throws stops the call before the later
    // ones are touched.
    return newInstance(contextProvider.get(), clientContextProvider.get(), documentsRepositoryProvider.get());
  }

  // Direct construction path for callers that already hold all three values.
  public static DeferredPaymentPdfViewModel newInstance(Context applicationContext,
      MchClientContext clientContext, DocumentsRepository documentsRepository) {
    return new DeferredPaymentPdfViewModel(applicationContext, clientContext, documentsRepository);
  }
}
