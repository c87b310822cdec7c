package com.ralderel.sdk.core.errortype;

/**
 * Types of errors that can occur when initializing a conversation.
 */
public enum InitConversationErrorType {
    /**
     * Unexpected execution error
     */
    UNEXPECTED_EXECUTION_ERROR("UnexpectedExecutionError"),

    /**
     * Fatal error
     */
    FATAL_ERROR("FatalError");

    /**
     * Fixed text for each constant, set once by the constructor; no accessor reads it here.
     */
    private final String errorDescription;

    InitConversationErrorType(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
