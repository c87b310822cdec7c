/*
 * A Hilt entry point in the activity component. Casting the generated component to this interface
 * exposes injectUdsActivity, which fills UdsActivity's injected fields.
 */
package com.evnorix.rbcz.composable.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UdsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UdsActivity_GeneratedInjector {
  void injectUdsActivity(UdsActivity udsActivity);
}
