/*
 * Lists application lifecycle states, including the pending WILL_ transitions between them.
 */
package com.ralderel.sdk.core.internal.model;

public enum EDeviceApplicationState {
  WILL_GO_FOREGROUND,
  FOREGROUND,
  WILL_GO_BACKGROUND,
  BACKGROUND,
  WILL_TERMINATE
}
