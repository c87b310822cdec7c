/*
 * Serves the Boolean key-set entry for BatchPaymentViewModel as a Dagger Factory. get() boxes
 * proxyProvideKeySet, which calls KeyModule.provideViewModelKey and so always yields true.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BatchPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvideKeySet();
  }

  public static boolean proxyProvideKeySet() {
    return BatchPaymentViewModel_HiltModules.KeyModule.provideViewModelKey();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily, when the JVM first initializes this holder class.
     */
    private static final BatchPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BatchPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
