/*
 * Exposes ClientCenterCertificationViewModel's key-set marker as a Factory<Boolean>. provide()
 * forwards to KeyModule.provide(), so the result is always true.
 */
package com.evnorix.rbcz.composable.feature.callclientcenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientCenterCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static form for callers that need the primitive value without a factory instance, which avoids
   * boxing.
   */
  public static boolean provide() {
    return ClientCenterCertificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ClientCenterCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientCenterCertificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
