/*
 * Wraps the FpoPaymentViewModel key-set marker as a Dagger Factory of Boolean.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FpoPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive true from provide() into the Boolean that Factory requires.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return FpoPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FpoPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FpoPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
