/*
 * Supplies the boolean that KeyModule contributes for OtpViewModel: get() boxes the result of the
 * static provide(), which delegates to KeyModule.provide() and so always yields true.
 */
package com.evnorix.rbcz.composable.feature.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return OtpViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one shared factory instance, created when this holder class is first initialized.
  private static final class InstanceHolder {
    private static final OtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
