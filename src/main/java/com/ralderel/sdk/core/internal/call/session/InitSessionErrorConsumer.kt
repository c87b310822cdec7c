/*
 * Error handler for the InitSession flow. Every error is logged with the session tag and the
 * action's class name. Only a WebViewApiException is reported as an ExceptionResponse on the
 * session's eventSubject.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava consumer that handles errors during InitSession processing.
 * Handles:
 * - Error logging
 * - Error response forwarding to WebView
 */
internal class InitSessionErrorConsumer(
    private val session: CallSession,
    private val action: CallSessionApi.CallSessionAction
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        handleError(error)
    }

    private fun handleError(error: Throwable) {
        Logger.logError(session.tag, action.javaClass.simpleName, error)
        // Other errors end after logging and send no response.
        if (error is WebViewApiException) {
            // The cast requires an InitSession action, and its sessionId keys the response.
            val action = action as CallSessionApi.CallSessionAction.InitSession
            session.eventSubject.onNext(
                BridgeEvent.ResponseEvent.ExceptionResponse(
                    action.sessionId,
                    error
                )
            )
        }
    }
}
