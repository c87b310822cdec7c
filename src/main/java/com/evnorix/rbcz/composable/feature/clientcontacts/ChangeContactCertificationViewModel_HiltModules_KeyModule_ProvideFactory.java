/*
 * Provides the key-set marker for ChangeContactCertificationViewModel as a Factory<Boolean> by
 * forwarding to KeyModule.provide(), so the marker value is defined in a single method.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeContactCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive true from provide() into a Boolean.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ChangeContactCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChangeContactCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeContactCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
