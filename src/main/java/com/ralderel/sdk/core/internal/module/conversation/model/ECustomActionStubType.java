package com.ralderel.sdk.core.internal.module.conversation.model;

/**
 * Describes the targeted type of the invocation happening.
 * <p>
 * Used to define the Role of the CustomActionInvocationStub Model
 */
public enum ECustomActionStubType {
    /**
     * One value per target kind: conversation, person or message.
     */
    CONVERSATION,
    PERSON,
    MESSAGE
}
