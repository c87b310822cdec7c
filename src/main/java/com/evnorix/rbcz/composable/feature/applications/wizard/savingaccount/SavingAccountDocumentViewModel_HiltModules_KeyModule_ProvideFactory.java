/*
 * Wraps KeyModule.provide in a Factory so the graph can obtain the key-set entry for
 * SavingAccountDocumentViewModel. The class holds no state: get boxes the result of provide, and
 * provide forwards to the module.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavingAccountDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SavingAccountDocumentViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one shared stateless instance, created the first time InstanceHolder is initialized
  // under Java's class-initialization rules.
  private static final class InstanceHolder {
    private static final SavingAccountDocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingAccountDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
