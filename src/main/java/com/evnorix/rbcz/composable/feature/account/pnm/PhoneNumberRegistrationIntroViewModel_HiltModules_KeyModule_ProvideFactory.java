/*
 * Turns KeyModule.provide into a Factory<Boolean>; get() returns the boxed constant true.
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
public final class PhoneNumberRegistrationIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PhoneNumberRegistrationIntroViewModel_HiltModules.KeyModule.provide();
  }

  // One shared instance, built when the JVM first initializes this holder class. The factory is
  // stateless, so sharing it carries no risk.
  private static final class InstanceHolder {
    private static final PhoneNumberRegistrationIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberRegistrationIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
