/*
 * Lists five notification kinds: queue, message, call, missed call and unknown.
 */
package com.ralderel.sdk.core.notification;

public enum RalderelNotificationTag {
  QUEUE,
  MESSAGE,
  CALL,
  MISSED_CALL,
  UNKNOWN
}
