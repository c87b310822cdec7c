/*
 * Serves the key-set entry for AccountInsuranceAgreementViewModel as a Dagger Factory of Boolean.
 * get() boxes the result of proxyProvideKeySet, which forwards to KeyModule.provideViewModelKey
 * and so always yields true.
 */
package com.evnorix.rbcz.composable.feature.account.insurance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountInsuranceAgreementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvideKeySet();
  }

  public static boolean proxyProvideKeySet() {
    return AccountInsuranceAgreementViewModel_HiltModules.KeyModule.provideViewModelKey();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM initializes this nested class, and so this single instance, only on
     * first access.
     */
    private static final AccountInsuranceAgreementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountInsuranceAgreementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
