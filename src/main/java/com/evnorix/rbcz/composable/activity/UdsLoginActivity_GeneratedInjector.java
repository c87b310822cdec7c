/*
 * Declares the hook the activity component uses to inject a UdsLoginActivity. Because it is
 * installed in ActivityComponent, injectUdsLoginActivity is reachable from that component.
 */
package com.evnorix.rbcz.composable.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UdsLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UdsLoginActivity_GeneratedInjector {
  void injectUdsLoginActivity(UdsLoginActivity udsLoginActivity);
}
