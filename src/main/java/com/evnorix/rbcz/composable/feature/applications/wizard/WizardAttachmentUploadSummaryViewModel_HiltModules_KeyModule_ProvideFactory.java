/*
 * Exposes WizardAttachmentUploadSummaryViewModel_HiltModules.KeyModule.provide() as a
 * Factory<Boolean>; get() delegates to the static provide(), which yields the true value for this
 * view model's key set entry.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WizardAttachmentUploadSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return WizardAttachmentUploadSummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single INSTANCE is created only when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    private static final WizardAttachmentUploadSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WizardAttachmentUploadSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
