/*
 * Creates DocumentsUploadSortingViewModel instances for Dagger. The view model needs no
 * dependencies, so no providers are stored. Every get() call returns a new object from the
 * no-argument constructor.
 */
package com.evnorix.rbcz.composable.feature.documents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentsUploadSortingViewModel_Factory implements Factory<DocumentsUploadSortingViewModel> {
  @Override
  public DocumentsUploadSortingViewModel get() {
    // Delegates to newInstance so there is a single construction path for Dagger and direct
    // callers.
    return newInstance();
  }

  public static DocumentsUploadSortingViewModel newInstance() {
    return new DocumentsUploadSortingViewModel();
  }

  private static final class InstanceHolder {
    private static final DocumentsUploadSortingViewModel_Factory INSTANCE = new DocumentsUploadSortingViewModel_Factory();
  }
}
