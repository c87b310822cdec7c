/*
 * Hilt entry point installed in the service component. The base class casts its generated
 * component to this interface and calls injectService to fill the service's injected fields.
 */
package com.evnorix.rbcz.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
  topLevelClass = NotificationJobService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NotificationJobService_GeneratedInjector {
  void injectService(NotificationJobService notificationJobService);
}
