package com.ralderel.sdk.core.visitor;

import com.ralderel.sdk.core.callback.ConversationInterceptCallback;
import com.ralderel.sdk.core.model.ConversationRecipient;
import com.ralderel.sdk.core.model.ConversationType;

/**
 * Asked before a visitor starts a new conversation; it answers through the callback with the
 * message and recipient to use.
 */
public interface ConversationInterceptorWithRecipient {

    void intercept(ConversationType conversationType, String message, ConversationRecipient recipient, ConversationInterceptCallback callback);
}
