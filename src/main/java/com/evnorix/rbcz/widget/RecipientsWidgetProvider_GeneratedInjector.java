/*
 * Singleton-component entry point through which the recipients widget base class injects a
 * provider instance, after casting the component to this interface.
 */
package com.evnorix.rbcz.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecipientsWidgetProvider.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface RecipientsWidgetProvider_GeneratedInjector {
  void injectRecipientsWidgetProvider(RecipientsWidgetProvider recipientsWidgetProvider);
}
