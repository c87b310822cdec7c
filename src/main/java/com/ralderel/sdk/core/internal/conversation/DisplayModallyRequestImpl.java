/*
 * A ConversationController.DisplayModallyRequest that only keeps a reference to the controller
 * passed in.
 */
package com.ralderel.sdk.core.internal.conversation;

public final class DisplayModallyRequestImpl implements ConversationController.DisplayModallyRequest {
    public final ConversationController controller;

    public DisplayModallyRequestImpl(final ConversationController controller) {
        this.controller = controller;
    }
}
