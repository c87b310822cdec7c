package com.ralderel.sdk.core.errortype;

/**
 * Types of errors that can occur when trying to start an audio call.
 */
public enum StartAudioCallErrorType {
    /**
     * The Ralderel client is not yet initialized
     */
    RALDEREL_CLIENT_NOT_INITIALIZED,

    /**
     * A call is already active
     */
    CALL_ALREADY_ACTIVE,

    /**
     * The call module is not registered
     */
    CALL_MODULE_NOT_REGISTERED,

    /**
     * Unexpected execution error
     */
    UNEXPECTED_EXECUTION_ERROR,

    /**
     * Fatal error
     */
    FATAL_ERROR
}
