/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean; get() boxes the constant true
 * returned there, which is the marker value stored in the ViewModel's key-set entry.
 */
package com.evnorix.rbcz.composable.feature.qrreceipt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrReceiptScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return QrReceiptScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance is enough because the factory keeps no state and always returns the same
   * value.
   */
  private static final class InstanceHolder {
    private static final QrReceiptScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrReceiptScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
