/*
 * Serves the Boolean key-set entry for AccountInsuranceDetailViewModel as a Dagger Factory. get()
 * boxes the result of proxyProvideKeySet, which calls KeyModule.provideViewModelKey and therefore
 * is always true.
 */
package com.evnorix.rbcz.composable.feature.account.insurance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountInsuranceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvideKeySet();
  }

  public static boolean proxyProvideKeySet() {
    return AccountInsuranceDetailViewModel_HiltModules.KeyModule.provideViewModelKey();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates this one instance only when the nested class is first used.
     */
    private static final AccountInsuranceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountInsuranceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
