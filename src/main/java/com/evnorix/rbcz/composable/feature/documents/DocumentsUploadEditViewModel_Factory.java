/*
 * Creates DocumentsUploadEditViewModel instances for Dagger. The view model takes no dependencies,
 * so the factory holds no providers. Each get() returns a new instance from the no-argument
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.documents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentsUploadEditViewModel_Factory implements Factory<DocumentsUploadEditViewModel> {
  @Override
  public DocumentsUploadEditViewModel get() {
    // Goes through newInstance so direct and Dagger-driven construction share one path.
    return newInstance();
  }

  public static DocumentsUploadEditViewModel newInstance() {
    return new DocumentsUploadEditViewModel();
  }

  private static final class InstanceHolder {
    private static final DocumentsUploadEditViewModel_Factory INSTANCE = new DocumentsUploadEditViewModel_Factory();
  }
}
