/*
 * Supplies PayMeQrViewModel instances to dependency injection. The view model takes no constructor
 * arguments, so get() just delegates to newInstance(), and each call yields a new object.
 */
package com.evnorix.rbcz.composable.feature.payment.payme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayMeQrViewModel_Factory implements Factory<PayMeQrViewModel> {
  @Override
  public PayMeQrViewModel get() {
    return newInstance();
  }

  public static PayMeQrViewModel newInstance() {
    return new PayMeQrViewModel();
  }

  /**
   * The JVM creates INSTANCE lazily, when this nested class is first initialized, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final PayMeQrViewModel_Factory INSTANCE = new PayMeQrViewModel_Factory();
  }
}
