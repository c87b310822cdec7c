package com.ralderel.sdk.core.model;

/** Information object representing a person and the role they play in the Conversation. */
public interface ConversationParticipantInfo {
  /**
   * Nothing is marked nullable or non-null, so callers should not assume non-null values.
   */
  String getDisplayName();

  String getEmail();

  String getAvatarUrl();

  String getRole();

  String getId();
}
