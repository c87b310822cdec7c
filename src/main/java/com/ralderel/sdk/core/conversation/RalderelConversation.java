package com.ralderel.sdk.core.conversation;

import io.reactivex.rxjava3.core.Observable;

/**
 * Represents a Ralderel conversation.
 */
public interface RalderelConversation {

    /**
     * Returns the ID of this conversation.
     *
     * @return the conversation ID
     */
    String getId();

    /**
     * Returns an observable of whether this conversation is still active, which can be used to react to changes in real-time.
     *
     * @return an {@link Observable} of whether the conversation is still active
     */
    Observable<Boolean> observeActive();

    /**
     * Returns whether the conversation is currently active.
     *
     * @return whether the conversation is currently active
     */
    boolean isActive();

    /**
     * Returns an observable of the current number of unread messages of this conversation, which can be used to react to changes in real-time.
     *
     * @return an {@link Observable} of the current unread message count
     */
    Observable<Integer> observeUnreadCount();
}
