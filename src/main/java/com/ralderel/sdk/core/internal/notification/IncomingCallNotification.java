package com.ralderel.sdk.core.internal.notification;

/**
 * Notification of type INCOMING_CALL with the caller's details. Each push form fills the fields it
 * carries and leaves the others null; the session token and the notification id are not in either
 * push, whoever has them sets them.
 */
public class IncomingCallNotification extends AbstractNotification {

  public final ENotificationCallState callState;
  public final String callId;
  public final String visitorId;
  public final String callerEmail;
  public final String callerName;
  public final String callerDisplayName;
  public final String callerUrl;
  public String conversationId;
  public String callerTitle;
  public String callerGroup;
  public String callerRole;
  public String callerLocale;
  public String sessionToken;
  public String notificationId;

  /**
   * The form of the custom (non-Firebase) push.
   */
  public IncomingCallNotification(String conversationId, String body, ENotificationCallState callState, String callerEmail,
      String callerName, String visitorId, String callerTitle, String callerUrl, String channelId, String callId,
      String callerDisplayName, String callerGroup) {
    super(ENotificationType.INCOMING_CALL, conversationId, body, 0, channelId);
    this.callState = callState;
    this.callId = callId;
    this.visitorId = visitorId;
    this.callerEmail = callerEmail;
    this.callerName = callerName;
    this.callerDisplayName = callerDisplayName;
    this.callerUrl = callerUrl;
    this.conversationId = conversationId;
    this.callerTitle = callerTitle;
    this.callerGroup = callerGroup;
  }

  /**
   * The form of the Firebase push; callerInfo, callerAlias and callerLanguage are not kept.
   */
  public IncomingCallNotification(String title, String body, ENotificationCallState callState, String callerInfo,
      String callerUrl, String callerAlias, String callerEmail, String callerRole, String channelId, String callerName,
      String callerDisplayName, String visitorId, String callId, String callerLocale, String callerLanguage) {
    super(ENotificationType.INCOMING_CALL, title, body, 0, channelId);
    this.callState = callState;
    this.callId = callId;
    this.visitorId = visitorId;
    this.callerEmail = callerEmail;
    this.callerName = callerName;
    this.callerDisplayName = callerDisplayName;
    this.callerUrl = callerUrl;
    this.callerRole = callerRole;
    this.callerLocale = callerLocale;
  }
}
