/*
 * Presents the key module's provide method as a Factory of Boolean. Both get and the static
 * provide forward to KeyModule.provide, so each call returns true with no state held.
 */
package com.evnorix.rbcz.composable.feature.bankid;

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
public final class BankIdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static boolean provide() {
    return BankIdViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BankIdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankIdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
