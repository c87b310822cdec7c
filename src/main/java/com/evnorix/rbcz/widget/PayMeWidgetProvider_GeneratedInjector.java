/*
 * Entry point installed in the singleton component. The widget base class casts the application
 * component to this type and calls its single method to inject a provider.
 */
package com.evnorix.rbcz.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PayMeWidgetProvider.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PayMeWidgetProvider_GeneratedInjector {
  void injectPayMeWidgetProvider(PayMeWidgetProvider payMeWidgetProvider);
}
