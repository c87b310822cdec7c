package com.ralderel.sdk.core.model;

/** Type of a conversation identifying its kind, e.g., chat, cobrowsing conversation. */
@SuppressWarnings("WeakerAccess")
public enum ConversationType {
  /**
   * Constants are in alphabetical order, and inserting a new one shifts the ordinals of those
   * after it.
   */
  AUDIO_REQUEST,
  CHAT_REQUEST,
  MOBILE_COBROWSING_REQUEST,
  OFFLINE_CHAT_REQUEST,
  UNIVERSAL_COBROWSING,
  VIDEO_REQUEST,
  VISITOR_COBROWSING,
}
