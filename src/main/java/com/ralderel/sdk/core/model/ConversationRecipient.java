package com.ralderel.sdk.core.model;

/**
 * There is no constructor or setter, so both fields stay null unless set reflectively, for example
 * by Gson.
 */
@SuppressWarnings("WeakerAccess")
public class ConversationRecipient {

  private String recipientId;

  private ConversationRecipientType recipientType;

  /**
   * Returns the id of the recipient.
   *
   * @return the id of the recipient
   */
  public String getRecipientId() {
    return recipientId;
  }

  /**
   * Returns the {@link ConversationRecipientType} of the conversation.
   *
   * @return the {@link ConversationRecipientType} of the conversation
   */
  public ConversationRecipientType getRecipientType() {
    return recipientType;
  }
}
