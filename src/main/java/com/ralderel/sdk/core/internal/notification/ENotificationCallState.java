package com.ralderel.sdk.core.internal.notification;

/**
 * State of the call a call push tells of; parsed from the push by name.
 */
public enum ENotificationCallState {
  IDLE,
  CALLING
}
