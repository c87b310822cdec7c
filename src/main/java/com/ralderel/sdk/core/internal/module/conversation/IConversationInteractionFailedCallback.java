/*
 * Failure callback carrying an operation-specific error enum plus a message text.
 */
package com.ralderel.sdk.core.internal.module.conversation;

public interface IConversationInteractionFailedCallback<E extends Enum<E>> {
    void onInteractionFailed(E errorType, String errorMessage);
}
