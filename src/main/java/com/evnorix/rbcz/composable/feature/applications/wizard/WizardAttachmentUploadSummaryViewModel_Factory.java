/*
 * Creates WizardAttachmentUploadSummaryViewModel for Dagger: get() resolves a Context, a
 * WizardRepository and an MchClientContext from their providers, and newInstance forwards them to
 * the constructor, yielding a new view model per call.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.WizardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WizardAttachmentUploadSummaryViewModel_Factory implements Factory<WizardAttachmentUploadSummaryViewModel> {
  /**
   * Read on every get() call, so each view model receives the Context that its binding supplies at
   * that moment.
   */
  private Provider<Context> contextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<MchClientContext> clientContextProvider;

  public WizardAttachmentUploadSummaryViewModel_Factory(Provider<Context> contextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<MchClientContext> clientContextProvider) {
    this.contextProvider = contextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.clientContextProvider = clientContextProvider;
  }

  @Override
  public WizardAttachmentUploadSummaryViewModel get() {
    return newInstance(contextProvider.get(), wizardRepositoryProvider.get(), clientContextProvider.get());
  }

  /**
   * The argument order here is Context, WizardRepository, then MchClientContext. The sibling
   * factories take the client context before their repositories, so calls copied between them need
   * their arguments reordered.
   */
  public static WizardAttachmentUploadSummaryViewModel newInstance(Context context,
      WizardRepository wizardRepository, MchClientContext clientContext) {
    return new WizardAttachmentUploadSummaryViewModel(context, wizardRepository, clientContext);
  }
}
