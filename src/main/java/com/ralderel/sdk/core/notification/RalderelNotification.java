/*
 * Exposes a notification's message, title, channel, link, extra data map and icon resource id;
 * only data and icon are not marked nullable.
 */
package com.ralderel.sdk.core.notification;

import androidx.annotation.Nullable;

import java.util.Map;

public interface RalderelNotification {

  @Nullable
  String getMessage();

  @Nullable
  String getChannelId();

  @Nullable
  String getUrl();

  Map<String, String> getData();

  int getIcon();

  @Nullable
  String getTitle();
}
