/*
 * Exposes the KeyModule marker for RbKeyReactivationCertificationViewModel as a Factory of
 * Boolean. get boxes the static provide result, which forwards to KeyModule.provide and therefore
 * always yields true, with no state involved.
 */
package com.evnorix.rbcz.composable.feature.activation.reactivation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbKeyReactivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return RbKeyReactivationCertificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: the JVM creates this single instance only when the holder class is first
   * initialised, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final RbKeyReactivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RbKeyReactivationCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
