/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, so the key-set entry for
 * MicroDocumentViewModel can be read through the Factory interface or the static provide().
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MicroDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MicroDocumentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the single instance is created only when InstanceHolder is first loaded.
     */
    private static final MicroDocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MicroDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
