/*
 * Dagger factory for SpinChangeSuccessViewModel's key-set entry. get() boxes the result of
 * provide(), which forwards to KeyModule.provide() and so is always true.
 */
package com.evnorix.rbcz.composable.feature.pin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpinChangeSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SpinChangeSuccessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: this single instance is created only when InstanceHolder is first
     * initialized.
     */
    private static final SpinChangeSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpinChangeSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
