/*
 * Supplies the boolean key flag for DebitCardStep6ViewModel: get() boxes the value from
 * provideKeyEnabled(), which forwards to KeyModule.provide(), so the value always comes from that
 * module method.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebitCardStep6ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return DebitCardStep6ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, which the JVM creates only when this nested class is first
   * loaded.
   */
  private static final class InstanceHolder {
    private static final DebitCardStep6ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebitCardStep6ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
