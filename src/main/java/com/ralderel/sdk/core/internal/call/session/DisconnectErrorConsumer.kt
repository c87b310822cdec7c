/*
 * Error handler for disconnecting. It only reports a WebViewApiException back as an
 * ExceptionResponse keyed by sessionId, and unlike the other error consumers here it logs nothing.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava consumer that handles errors while disconnecting from a session.
 */
internal class DisconnectErrorConsumer(
    private val sessionId: String?,
    private val session: CallSession
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        handleError(error)
    }

    private fun handleError(error: Throwable) {
        // With a null sessionId there is no event id to answer, so the error is dropped, as is
        // every error that is not a WebViewApiException.
        if (error is WebViewApiException && sessionId != null) {
            session.eventSubject.onNext(
                BridgeEvent.ResponseEvent.ExceptionResponse(
                    eventId = sessionId,
                    exception = error,
                )
            )
        }
    }
}
