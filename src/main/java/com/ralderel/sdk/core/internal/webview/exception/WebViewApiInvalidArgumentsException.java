package com.ralderel.sdk.core.internal.webview.exception;

/**
 * An event from the web view came with data its module can't read.
 */
public class WebViewApiInvalidArgumentsException extends WebViewApiException {
    public WebViewApiInvalidArgumentsException(String context, String eventName, Object data) {
        super(context + ": " + eventName + " " + data);
    }
}
