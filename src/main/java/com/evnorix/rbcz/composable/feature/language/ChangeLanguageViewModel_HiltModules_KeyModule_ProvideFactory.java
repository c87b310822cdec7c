/*
 * Exposes KeyModule.provide() for ChangeLanguageViewModel as a stateless Factory<Boolean>. It
 * delegates to the module so the constant is defined in one place.
 */
package com.evnorix.rbcz.composable.feature.language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangeLanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ChangeLanguageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChangeLanguageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeLanguageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
