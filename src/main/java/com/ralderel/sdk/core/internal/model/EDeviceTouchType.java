/*
 * Three phases of a touch gesture: start, move and end.
 */
package com.ralderel.sdk.core.internal.model;

public enum EDeviceTouchType {
  TOUCH_START,
  TOUCH_MOVE,
  TOUCH_END
}
