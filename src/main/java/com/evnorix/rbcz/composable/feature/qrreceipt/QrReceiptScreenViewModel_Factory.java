/*
 * Supplies QrReceiptScreenViewModel instances to Dagger: get() delegates to newInstance(), which
 * calls the no-argument constructor, so each call yields a new object that needs no injected
 * dependencies.
 */
package com.evnorix.rbcz.composable.feature.qrreceipt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrReceiptScreenViewModel_Factory implements Factory<QrReceiptScreenViewModel> {
  @Override
  public QrReceiptScreenViewModel get() {
    return newInstance();
  }

  public static QrReceiptScreenViewModel newInstance() {
    return new QrReceiptScreenViewModel();
  }

  /**
   * Holds one shared factory, created when the holder class is first accessed; the factory has no
   * state, so a single instance can serve every caller.
   */
  private static final class InstanceHolder {
    private static final QrReceiptScreenViewModel_Factory INSTANCE = new QrReceiptScreenViewModel_Factory();
  }
}
