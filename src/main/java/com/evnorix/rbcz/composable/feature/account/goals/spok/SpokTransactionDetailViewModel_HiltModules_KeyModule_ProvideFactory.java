/*
 * Wraps KeyModule.provide for SpokTransactionDetailViewModel as a Boolean factory, so the key set
 * entry is supplied through the Factory interface.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok;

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
public final class SpokTransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide into a Boolean.
    return provide();
  }

  // Delegates to the module, so the factory always reflects the module's return value.
  public static boolean provide() {
    return SpokTransactionDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SpokTransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpokTransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
