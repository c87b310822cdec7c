/*
 * Supplies the key-set entry for SavingsGoalTransferCertificationViewModel by delegating to
 * KeyModule.provide, which always returns true.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsGoalTransferCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return SavingsGoalTransferCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the JVM creates INSTANCE once, only when InstanceHolder is first
     * initialised, with no explicit locking.
     */
    private static final SavingsGoalTransferCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingsGoalTransferCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
