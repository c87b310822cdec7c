package com.ralderel.sdk.core.internal.notification;

/**
 * The kinds of push the chat SDK handles; the notification helpers route on these.
 */
public enum ENotificationType {
  NEW_MESSAGE,
  READ_MESSAGE,
  INCOMING_CALL,
  REVOKE_CALL,
  MISSED_CALL,
  CONVERSATION_FORWARDING,
  CONVERSATION_INVITATION_REQUEST,
  INBOUND_REQUEST,
  DEPUTY_DELEGATION
}
