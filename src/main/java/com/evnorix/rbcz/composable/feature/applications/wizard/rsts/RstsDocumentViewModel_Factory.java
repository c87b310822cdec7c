/*
 * Builds RstsDocumentViewModel instances for the dependency graph. The constructor only stores its
 * five providers and resolves nothing. Each get() pulls one value from every provider and passes
 * them to newInstance, which calls the view model constructor. As a result, every get() call
 * yields a new view model and queries every provider again.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.DocumentsRepository;
import com.evnorix.rbcz.api.repository.RstsRepository;
import com.evnorix.rbcz.api.repository.WizardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsDocumentViewModel_Factory implements Factory<RstsDocumentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<RstsRepository> rstsRepositoryProvider;

  public RstsDocumentViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<RstsRepository> rstsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in constructor order:
   * context, client context, wizard, documents, then rsts. If one of them throws, creation stops
   * before the constructor runs.
   */
  @Override
  public RstsDocumentViewModel get() {
    return newInstance(contextProvider.get(), clientContextProvider.get(), wizardRepositoryProvider.get(), documentsRepositoryProvider.get(), rstsRepositoryProvider.get());
  }

  /**
   * Takes resolved values instead of providers, so it can build the view model without this
   * factory. The arguments are passed by position, so their order has to follow the
   * RstsDocumentViewModel constructor.
   */
  public static RstsDocumentViewModel newInstance(Context context,
      MchClientContext clientContext, WizardRepository wizardRepository,
      DocumentsRepository documentsRepository, RstsRepository rstsRepository) {
    return new RstsDocumentViewModel(context, clientContext, wizardRepository, documentsRepository, rstsRepository);
  }
}
