/*
 * Lists participation kinds, each constructed with a private string identical to its own constant
 * name, starting with NONE.
 */
package com.ralderel.sdk.core.model;

public enum EConversationParticipationType {
  NONE("NONE"),
  ASSIGNED_AGENT("ASSIGNED_AGENT"),
  CONTEXT_PERSON("CONTEXT_PERSON"),
  SECONDARY_AGENT("SECONDARY_AGENT"),
  SECONDARY_VISITOR("SECONDARY_VISITOR");

  private String type;

  EConversationParticipationType(String type) {
    this.type = type;
  }
}
