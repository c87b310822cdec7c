/*
 * Supplies the Boolean key-set entry for CloseAccountDocumentViewModel by delegating to
 * KeyModule.provide(), which always returns true.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloseAccountDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CloseAccountDocumentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CloseAccountDocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CloseAccountDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
