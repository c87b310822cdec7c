package com.ralderel.sdk.core.errortype;

/**
 * Types of errors that can occur when trying to stop a layer.
 */
public enum StopLayerErrorType {
    /**
     * Unexpected execution error
     */
    UNEXPECTED_EXECUTION_ERROR,

    /**
     * Fatal error
     */
    FATAL_ERROR
}
