package com.ralderel.sdk.core.internal.notification;

/**
 * Thrown when a push's data can't be read as a chat notification.
 */
public class InvalidRalderelNotificationException extends Exception {

  public InvalidRalderelNotificationException(String message) {
    super(message);
  }

  public InvalidRalderelNotificationException(String message, Throwable cause) {
    super(message, cause);
  }
}
