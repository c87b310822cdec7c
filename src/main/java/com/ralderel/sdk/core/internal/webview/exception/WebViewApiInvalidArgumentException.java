package com.ralderel.sdk.core.internal.webview.exception;

/**
 * One argument of a web view call is missing or not of the type asked for.
 */
public class WebViewApiInvalidArgumentException extends WebViewApiException {
    public WebViewApiInvalidArgumentException(String message, String argumentName, String typeName, Object value) {
        super(message + ": " + argumentName + " (" + typeName + ") " + value);
    }
}
