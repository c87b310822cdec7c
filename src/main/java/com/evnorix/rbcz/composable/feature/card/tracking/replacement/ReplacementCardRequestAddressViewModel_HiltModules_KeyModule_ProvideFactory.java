/*
 * Wraps the KeyModule's constant in a Dagger Factory of Boolean, so each get() returns a boxed
 * true.
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReplacementCardRequestAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide().
    return provide();
  }

  public static boolean provide() {
    return ReplacementCardRequestAddressViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created by the JVM when InstanceHolder is first initialised, giving
   * one lazily built factory with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final ReplacementCardRequestAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReplacementCardRequestAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
