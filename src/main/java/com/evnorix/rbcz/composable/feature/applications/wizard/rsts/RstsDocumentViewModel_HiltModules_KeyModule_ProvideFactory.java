/*
 * Supplies the key-set flag for RstsDocumentViewModel. get() autoboxes the result of provide(),
 * which forwards to KeyModule.provide() and so always yields true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RstsDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The static form gives the value without an instance of this factory.
   */
  public static boolean provide() {
    return RstsDocumentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RstsDocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RstsDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
