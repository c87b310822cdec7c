/*
 * Serves the Boolean key-set entry for AccountInsuranceCertificationViewModel as a Dagger Factory.
 * get() boxes proxyProvideKeySet, which delegates to KeyModule.provideViewModelKey and therefore
 * always returns true.
 */
package com.evnorix.rbcz.composable.feature.account.insurance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountInsuranceCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvideKeySet();
  }

  public static boolean proxyProvideKeySet() {
    return AccountInsuranceCertificationViewModel_HiltModules.KeyModule.provideViewModelKey();
  }

  private static final class InstanceHolder {
    /**
     * The single instance is created lazily, when the JVM first initializes this holder class.
     */
    private static final AccountInsuranceCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountInsuranceCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
