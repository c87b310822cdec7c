package com.ralderel.sdk.core.internal.webview.exception;

/**
 * A call between the chat's web view and the native modules failed.
 */
public class WebViewApiException extends Exception {

    public WebViewApiException(String message) {
        super(message);
    }

    public WebViewApiException(Throwable cause) {
        super(cause);
    }

    public WebViewApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
