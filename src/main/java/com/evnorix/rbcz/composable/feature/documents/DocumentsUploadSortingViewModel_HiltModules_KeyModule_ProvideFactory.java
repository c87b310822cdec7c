/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. Both get() and the static provide()
 * end in the module method, which returns true on every call.
 */
package com.evnorix.rbcz.composable.feature.documents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentsUploadSortingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean so it fits the generic Factory<Boolean> interface.
    return provide();
  }

  public static boolean provide() {
    return DocumentsUploadSortingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DocumentsUploadSortingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentsUploadSortingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
