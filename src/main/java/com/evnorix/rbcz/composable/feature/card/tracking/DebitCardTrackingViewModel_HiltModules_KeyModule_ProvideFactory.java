/*
 * Adapts KeyModule.provide() to Dagger's Factory of Boolean, so get() returns a boxed true each
 * time.
 */
package com.evnorix.rbcz.composable.feature.card.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebitCardTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Reads the value from the module, keeping this factory in step with it.
   */
  public static boolean provide() {
    return DebitCardTrackingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE only when this holder class is first touched, giving a single
   * lazily created factory without synchronisation.
   */
  private static final class InstanceHolder {
    private static final DebitCardTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebitCardTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
