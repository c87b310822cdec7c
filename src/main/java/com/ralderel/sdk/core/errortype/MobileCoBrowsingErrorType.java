package com.ralderel.sdk.core.errortype;

/**
 * Types of errors that can occur when using mobile co-browsing.
 */
public enum MobileCoBrowsingErrorType {
    /**
     * Co-browsing is not registered
     */
    CO_BROWSING_NOT_REGISTERED,

    /**
     * The Ralderel client is not yet initialized
     */
    RALDEREL_CLIENT_NOT_INITIALIZED,

    /**
     * Co-browsing is not active
     */
    CO_BROWSING_NOT_ACTIVE,

    /**
     * Co-browsing is not configured
     */
    CO_BROWSING_NOT_CONFIGURED,

    /**
     * Unexpected execution error
     */
    UNEXPECTED_EXECUTION_ERROR,

    /**
     * Fatal error
     */
    FATAL_ERROR
}
