package com.ralderel.sdk.core.internal.webview.exception;

/**
 * A response from the web view carries no call id, so no callback can take it.
 */
public class WebViewApiInvalidResponseCallMissingCallId extends WebViewApiException {
    public WebViewApiInvalidResponseCallMissingCallId(String responseData) {
        super(String.valueOf(responseData));
    }
}
