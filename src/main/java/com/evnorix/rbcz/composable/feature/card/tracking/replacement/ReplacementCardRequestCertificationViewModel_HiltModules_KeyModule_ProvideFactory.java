/*
 * Presents KeyModule.provide() as a Dagger Factory of Boolean, boxing the constant true on each
 * get().
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReplacementCardRequestCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide() into a Boolean.
    return provide();
  }

  /**
   * Delegates to the module, so this factory always returns whatever KeyModule.provide() returns.
   */
  public static boolean provide() {
    return ReplacementCardRequestCertificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE only when this holder class is first accessed, giving one lazily
   * created factory without any locking.
   */
  private static final class InstanceHolder {
    private static final ReplacementCardRequestCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReplacementCardRequestCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
