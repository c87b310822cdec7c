package com.ralderel.sdk.core.observable;

import com.ralderel.sdk.core.errortype.RalderelClientErrorType;

/**
 * One error the SDK reports to subscribers of Ralderel.observeErrors: its type, message, the name
 * of the exception behind it and further details.
 */
public class ErrorData {

    public final RalderelClientErrorType type;
    public final String message;
    public final String exceptionName;
    public final String details;

    public ErrorData(RalderelClientErrorType type, String message, String exceptionName, String details) {
        this.type = type;
        this.message = message;
        this.exceptionName = exceptionName;
        this.details = details;
    }
}
