/*
 * Wraps the static KeyModule.provide in a Factory of Boolean. Both get and provide return the same
 * constant, boxed in the case of get.
 */
package com.evnorix.rbcz.composable.feature.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationActivateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PushNotificationActivateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The instance is created lazily, once per class loader, when this holder class is first
     * initialized.
     */
    private static final PushNotificationActivateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushNotificationActivateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
