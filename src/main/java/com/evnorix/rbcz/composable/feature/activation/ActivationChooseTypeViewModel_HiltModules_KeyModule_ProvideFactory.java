/*
 * Dagger Factory for ActivationChooseTypeViewModel's key-set entry. get() and provide() both
 * forward to KeyModule.provide(), so every call yields true.
 */
package com.evnorix.rbcz.composable.feature.activation;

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
public final class ActivationChooseTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to match Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return ActivationChooseTypeViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built only when this nested class is first accessed.
  private static final class InstanceHolder {
    private static final ActivationChooseTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivationChooseTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
