package com.ralderel.sdk.core.notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Callback to intercept notifications and change them. */
public interface NotificationInterceptor {

  /**
   * Callback method which receives a notification and returns the notification to use instead.
   *
   * @param defaultNotification the default notification
   * @param notificationTag the kind of the notification
   * @return the notification to use, may be null
   */
  @Nullable
  RalderelNotification intercept(
      @NonNull RalderelNotification defaultNotification, RalderelNotificationTag notificationTag);
}
