package com.ralderel.sdk.core.notification;

import android.content.Context;

/**
 * shouldShow judges a whole notification, while showNotification takes only a message string.
 */
public interface RalderelNotificationApi {

  String getChannelId();

  String getChannelName();

  void showNotification(Context context, String message);

  void cancelNotification(Context context, String messageId);

  boolean shouldShow(RalderelNotification notification, Context context);

  void clearNotifications(Context context, String id);

  String getTag();
}
