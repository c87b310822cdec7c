/*
 * Exposes the KeyModule key-set entry as a Factory<Boolean>: get() boxes the constant true that
 * KeyModule.provide returns.
 */
package com.evnorix.rbcz.composable.feature.account.pnm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeletePhoneNumberRegistrationCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DeletePhoneNumberRegistrationCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one factory instance, created when the JVM first initializes this holder class. The
  // factory keeps no state, so a single instance can answer every request.
  private static final class InstanceHolder {
    private static final DeletePhoneNumberRegistrationCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeletePhoneNumberRegistrationCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
