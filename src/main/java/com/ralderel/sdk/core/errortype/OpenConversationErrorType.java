package com.ralderel.sdk.core.errortype;

/**
 * Types of errors that can occur while opening a conversation.
 */
public enum OpenConversationErrorType {
    /**
     * The Ralderel client is not yet initialized
     */
    RALDEREL_CLIENT_NOT_INITIALIZED,

    /**
     * Unexpected execution error
     */
    UNEXPECTED_EXECUTION_ERROR,

    /**
     * Fatal error
     */
    FATAL_ERROR
}
