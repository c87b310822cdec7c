package com.ralderel.sdk.core.internal.notification;

/**
 * Base of the parsed chat pushes: the type routes it, the remaining fields are what each push
 * carries (title, body, icon or numeric id, channel id).
 */
public abstract class AbstractNotification {
  public final ENotificationType type;
  public final String title;
  public final String body;
  public final int icon;
  public final String channelId;

  protected AbstractNotification(ENotificationType type, String title, String body, int icon, String channelId) {
    this.type = type;
    this.title = title;
    this.body = body;
    this.icon = icon;
    this.channelId = channelId;
  }
}
