package com.ralderel.sdk.core.internal.notification;

/**
 * Notification of type MISSED_CALL; the first argument is the conversation the call belonged to.
 */
public class MissedCallNotification extends AbstractNotification {

  public final String conversationId;
  public final String callId;
  public final ENotificationCallState callState;

  public MissedCallNotification(String conversationId, String callId, String body, ENotificationCallState callState, String channelId) {
    super(ENotificationType.MISSED_CALL, conversationId, body, 0, channelId);
    this.conversationId = conversationId;
    this.callId = callId;
    this.callState = callState;
  }
}
