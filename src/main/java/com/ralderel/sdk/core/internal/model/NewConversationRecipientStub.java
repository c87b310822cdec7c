/*
 * Copies a ConversationRecipient into two plain strings: the recipient type's enum name and the
 * recipient id.
 */
package com.ralderel.sdk.core.internal.model;

import com.ralderel.sdk.core.model.ConversationRecipient;

public class NewConversationRecipientStub {

  private NewConversationRecipientStub(String type, String id) {
    this.type = type;
    this.id = id;
  }

  public String type;
  public String id;

  /**
   * The only way to create an instance; a null recipient, or a null recipient type, throws
   * NullPointerException.
   */
  public static NewConversationRecipientStub fromRecipient(ConversationRecipient recipient) {
    return new NewConversationRecipientStub(recipient.getRecipientType().name(), recipient.getRecipientId());
  }
}
