/*
 * Wraps the ChangePinCurrentPinViewModel key marker as a Factory of Boolean. The static provide
 * delegates to KeyModule.provide, and get boxes that primitive.
 */
package com.evnorix.rbcz.composable.feature.pin;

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
public final class ChangePinCurrentPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ChangePinCurrentPinViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Lazily created on first access to InstanceHolder; JVM class initialization guarantees it is
     * created once for this stateless factory.
     */
    private static final ChangePinCurrentPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePinCurrentPinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
