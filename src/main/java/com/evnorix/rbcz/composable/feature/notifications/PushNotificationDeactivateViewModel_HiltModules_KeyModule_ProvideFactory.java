/*
 * Adapts KeyModule.provide to the Factory of Boolean interface. get boxes the constant true that
 * the static provide forwards from the module.
 */
package com.evnorix.rbcz.composable.feature.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationDeactivateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PushNotificationDeactivateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The single instance is built when InstanceHolder is first loaded, which the JVM guarantees
     * happens once per class loader.
     */
    private static final PushNotificationDeactivateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushNotificationDeactivateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
