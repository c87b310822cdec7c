/*
 * Wraps the key module's provide method as a Dagger Factory of Boolean. Both the static provide
 * and the instance get delegate to KeyModule.provide, so every call yields true and no state is
 * kept between calls.
 */
package com.evnorix.rbcz.composable.feature.bankcontacts;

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
public final class BankContactsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide into a Boolean.
    return provide();
  }

  public static boolean provide() {
    return BankContactsScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BankContactsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankContactsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
