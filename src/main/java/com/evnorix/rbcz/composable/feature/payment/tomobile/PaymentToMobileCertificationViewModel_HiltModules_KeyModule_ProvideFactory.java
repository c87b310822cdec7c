/*
 * Lets Dagger obtain the key-set entry for PaymentToMobileCertificationViewModel as a
 * Factory<Boolean>. get() boxes the result of provide(), which defers to KeyModule.provide() so
 * the value is defined in one place.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentToMobileCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PaymentToMobileCertificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the one stateless factory is created on first access to INSTANCE, and JVM class
   * initialization makes that happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PaymentToMobileCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentToMobileCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
