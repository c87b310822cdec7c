/*
 * Handles a tap on the pip container. An interceptor returning USE_CUSTOM_HANDLER ends the
 * handling. Otherwise the UI is told the pip expanded, and a refresh is emitted when pip is
 * suppressed or the web view isn't Visible.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.webview.WebViewUIState
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor

internal class PipContainerClickAction(private val ui: CallUi) : ()->Unit {
    override fun invoke() {
        val clickInterceptor = ui.indicatorClickInterceptor
        if (clickInterceptor?.onButtonClick() == IndicatorButtonClickInterceptor.ClickInterceptorResult.USE_CUSTOM_HANDLER) {
            return
        }
        ui.onPipExpanded()
        if (ui.isPipSuppressed || ui.webView.uiState !is WebViewUIState.Visible) {
            ui.refreshSubject.onNext(Unit)
        }
    }
}
