/*
 * Presents AddPhoneViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>; get() boxes
 * its true result for the key set entry.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static delegate, so the value can be obtained without creating this factory or the module
   * class, whose constructor is private.
   */
  public static boolean provide() {
    return AddPhoneViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
