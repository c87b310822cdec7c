package com.ralderel.sdk.core.internal.webview

import android.content.Context
import android.webkit.WebView

/**
 * The web view that hosts the chat page. Its UI state is kept in the view's tag, where the
 * screenshot helper reads it.
 */
class RalderelWebView(context: Context) : WebView(context) {

    var uiState: WebViewUIState
        get() = tag as? WebViewUIState ?: WebViewUIState.Hidden
        set(value) {
            tag = value
        }
}
