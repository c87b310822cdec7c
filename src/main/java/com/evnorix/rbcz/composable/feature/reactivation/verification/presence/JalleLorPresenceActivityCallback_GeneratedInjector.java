/*
 * Entry point on ActivityComponent through which Hilt_JalleLorPresenceActivityCallback, casting
 * its component to this type, injects the fields of JalleLorPresenceActivityCallback.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.presence;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = JalleLorPresenceActivityCallback.class
)
public interface JalleLorPresenceActivityCallback_GeneratedInjector {
  /**
   * Fills the activity's injected members from ActivityComponent bindings; it is called once, from
   * injectIfNeeded.
   */
  void injectActivity(JalleLorPresenceActivityCallback jalleLorPresenceActivityCallback);
}
