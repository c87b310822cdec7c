package com.ralderel.sdk.core.internal.webview

/**
 * Where the chat web view is shown: hidden, or visible on the main view or in a modal.
 */
sealed class WebViewUIState {
    object Hidden : WebViewUIState()

    sealed class Visible : WebViewUIState() {
        object OnMainView : Visible()
        object OnModalPresentationMode : Visible()
    }
}
