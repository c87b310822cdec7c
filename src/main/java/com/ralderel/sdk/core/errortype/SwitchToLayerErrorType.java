package com.ralderel.sdk.core.errortype;

/**
 * Types of errors that can occur when trying to switch to a different layer.
 */
public enum SwitchToLayerErrorType {
    /**
     * Unexpected execution error
     */
    UNEXPECTED_EXECUTION_ERROR,

    /**
     * Fatal error
     */
    FATAL_ERROR
}
