package com.ralderel.sdk.core.errortype;

/**
 * Types of errors that can occur while trying to start a video call.
 */
public enum StartVideoCallErrorType {
    /**
     * The Ralderel client is not yet initialized
     */
    RALDEREL_CLIENT_NOT_INITIALIZED,

    /**
     * The call module is not registered
     */
    CALL_MODULE_NOT_REGISTERED,

    /**
     * A call is already active
     */
    CALL_ALREADY_ACTIVE,

    /**
     * Unexpected execution error
     */
    UNEXPECTED_EXECUTION_ERROR,

    /**
     * Fatal error
     */
    FATAL_ERROR
}
