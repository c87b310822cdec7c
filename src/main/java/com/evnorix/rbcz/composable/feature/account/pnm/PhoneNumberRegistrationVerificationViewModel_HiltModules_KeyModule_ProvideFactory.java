/*
 * Presents KeyModule.provide as a Factory<Boolean>, so get() returns a boxed true for the key-set
 * map.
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
public final class PhoneNumberRegistrationVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PhoneNumberRegistrationVerificationViewModel_HiltModules.KeyModule.provide();
  }

  // Holds the single instance, created the first time the JVM initializes this nested class. The
  // factory has no state, so one copy is enough.
  private static final class InstanceHolder {
    private static final PhoneNumberRegistrationVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberRegistrationVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
