/*
 * Supplies DebitCardDocumentViewModel instances from four providers: a Context, the
 * MchClientContext, and the wizard and documents repositories. The constructor only stores the
 * providers. Each get() call resolves them and passes the results to newInstance, which runs the
 * view-model constructor.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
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
public final class DebitCardDocumentViewModel_Factory implements Factory<DebitCardDocumentViewModel> {
  /**
   * Holds a provider rather than a resolved Context, so each get() asks it again; whether that
   * returns a fresh or a shared object depends on how the Context is bound elsewhere.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  public DebitCardDocumentViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
  }

  /**
   * Builds a new view model on every call and keeps nothing. Java evaluates the arguments left to
   * right, so if one provider throws, the later providers are never asked and no view model is
   * built.
   */
  @Override
  public DebitCardDocumentViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), wizardRepositoryProvider.get(), documentsRepositoryProvider.get());
  }

  /**
   * Static entry for callers that already hold the dependencies. The arguments go to the
   * constructor by position, so their order must match its parameter list.
   */
  public static DebitCardDocumentViewModel newInstance(Context context,
      MchClientContext mchClientContext, WizardRepository wizardRepository,
      DocumentsRepository documentsRepository) {
    return new DebitCardDocumentViewModel(context, mchClientContext, wizardRepository, documentsRepository);
  }
}
