/*
 * Two device categories; DeviceInformationStub serializes the chosen constant by name.
 */
package com.ralderel.sdk.core.internal.model;

public enum EDeviceCategory {
  PHONE,
  TABLET
}
