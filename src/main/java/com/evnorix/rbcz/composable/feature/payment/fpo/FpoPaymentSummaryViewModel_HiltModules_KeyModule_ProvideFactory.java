/*
 * Wraps the FpoPaymentSummaryViewModel key-set marker as a Dagger Factory so it can be injected.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FpoPaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive true from provide() into the Boolean that Factory requires.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return FpoPaymentSummaryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FpoPaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FpoPaymentSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
