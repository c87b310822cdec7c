/*
 * Error handler for the CycleVideo flow. Every error is logged with the session tag and the
 * action's class name. Only a WebViewApiException is turned into an ExceptionResponse on the
 * session's eventSubject.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava consumer that handles errors during CycleVideo processing.
 * Handles:
 * - Error logging
 * - Error response forwarding to WebView
 */
internal class CycleVideoErrorConsumer(
    private val session: CallSession,
    private val action: CallSessionApi.CallSessionAction
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        handleError(error)
    }

    private fun handleError(error: Throwable) {
        Logger.logError(session.tag, action.javaClass.simpleName, error)
        // Errors that are not WebViewApiException end after logging, with no response.
        if (error is WebViewApiException) {
            // The cast requires a CycleVideo action, and its deviceId keys the response.
            val action = action as CallSessionApi.CallSessionAction.CycleVideo
            session.eventSubject.onNext(
                BridgeEvent.ResponseEvent.ExceptionResponse(
                    action.deviceId,
                    error
                )
            )
        }
    }
}
