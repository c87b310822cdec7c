/*
 * Supplies PaymentQrScannerScreenViewModel instances to injection. The constructor takes no
 * dependencies, so get() forwards to newInstance(), and every call returns a distinct new view
 * model.
 */
package com.evnorix.rbcz.composable.feature.payment.qr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentQrScannerScreenViewModel_Factory implements Factory<PaymentQrScannerScreenViewModel> {
  @Override
  public PaymentQrScannerScreenViewModel get() {
    return newInstance();
  }

  public static PaymentQrScannerScreenViewModel newInstance() {
    return new PaymentQrScannerScreenViewModel();
  }

  /**
   * Lazy holder: INSTANCE is created only on first initialization of this nested class, and the
   * JVM's class-initialization locking makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final PaymentQrScannerScreenViewModel_Factory INSTANCE = new PaymentQrScannerScreenViewModel_Factory();
  }
}
