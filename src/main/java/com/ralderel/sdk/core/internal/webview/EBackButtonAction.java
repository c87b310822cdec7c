package com.ralderel.sdk.core.internal.webview;

/**
 * What a back press or a navigation in the chat web view resolves to.
 */
public enum EBackButtonAction {
    NAVIGATE_BACK,
    NAVIGATE_TO,
    NAVIGATE_STACK_EMPTY
}
