/*
 * An immutable pair of a message and a conversation recipient, both set once in the constructor
 * and exposed by no accessor here.
 */
package com.ralderel.sdk.core.internal.model;

public class NewConversationInterceptorResultStub {

  private final String message;
  private final NewConversationRecipientStub recipient;

  public NewConversationInterceptorResultStub(String message, NewConversationRecipientStub recipient) {
    this.message = message;
    this.recipient = recipient;
  }
}
