/*
 * Wraps KeyModule.provide as a Factory<Boolean>, so get() always yields a boxed true for the
 * key-set map.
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
public final class PhoneNumberRegistrationCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PhoneNumberRegistrationCertificationViewModel_HiltModules.KeyModule.provide();
  }

  // The single instance is created lazily, when the JVM first initializes this nested class.
  // Sharing it is harmless because the factory has no fields.
  private static final class InstanceHolder {
    private static final PhoneNumberRegistrationCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberRegistrationCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
