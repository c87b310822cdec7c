/*
 * Declares channel naming, a per-notification show decision, cancellation by message id, clearing
 * by id and a tag; several methods need an Android Context.
 */
package com.ralderel.sdk.core.notification;

import android.content.Context;

public interface RalderelNotificationApi {

  String getChannelId();

  String getChannelName();

  void setChannelName(Context context, String channelName);

  void cancelNotification(Context context, String messageId);

  boolean shouldShow(RalderelNotification notification, Context context);

  void clearNotifications(Context context, String id);

  String getTag();
}
