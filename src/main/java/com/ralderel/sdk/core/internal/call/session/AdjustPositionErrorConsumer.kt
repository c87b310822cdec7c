/*
 * Error handler for the AdjustPublisherContainerPosition flow. Every error is logged with the
 * session tag and the action's class name. Only a WebViewApiException is also reported back as an
 * ExceptionResponse on the session's eventSubject.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava consumer that handles errors during AdjustPublisherContainerPosition processing.
 * Handles:
 * - Error logging
 * - Error response forwarding to WebView
 */
internal class AdjustPositionErrorConsumer(
    private val session: CallSession,
    private val action: CallSessionApi.CallSessionAction
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        handleError(error)
    }

    private fun handleError(error: Throwable) {
        Logger.logError(session.tag, action.javaClass.simpleName, error)
        // Other error types stop after logging, so no response is emitted for them.
        if (error is WebViewApiException) {
            // The cast assumes this consumer was built with an AdjustPublisherContainerPosition
            // action, and that action's containerId keys the response.
            val action = action as CallSessionApi.CallSessionAction.AdjustPublisherContainerPosition
            session.eventSubject.onNext(
                BridgeEvent.ResponseEvent.ExceptionResponse(action.containerId, error)
            )
        }
    }
}
