/*
 * Lists two recipient kinds whose Gson serialized names equal their constant names exactly.
 */
package com.ralderel.sdk.core.model;

import com.google.gson.annotations.SerializedName;

public enum ConversationRecipientType {
  @SerializedName("AGENT")
  AGENT,
  @SerializedName("TEAM")
  TEAM,
}
