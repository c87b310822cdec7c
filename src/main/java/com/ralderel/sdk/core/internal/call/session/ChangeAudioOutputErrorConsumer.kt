/*
 * Error handler for the ChangeAudioOutput flow. Every error is logged with the session tag and the
 * action's class name. A WebViewApiException is also sent as an ExceptionResponse keyed by the
 * action's deviceId, the same id AudioOutputChangedConsumer uses for its responses.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava consumer that handles errors during ChangeAudioOutput processing.
 * Handles:
 * - Error logging
 * - Error response forwarding to WebView
 */
internal class ChangeAudioOutputErrorConsumer(
    private val session: CallSession,
    private val action: CallSessionApi.CallSessionAction
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        handleError(error)
    }

    private fun handleError(error: Throwable) {
        Logger.logError(session.tag, action.javaClass.simpleName, error)
        if (error is WebViewApiException) {
            // The cast requires a ChangeAudioOutput action; any other action type throws
            // ClassCastException here.
            val action = action as CallSessionApi.CallSessionAction.ChangeAudioOutput
            session.eventSubject.onNext(
                BridgeEvent.ResponseEvent.ExceptionResponse(
                    action.deviceId,
                    error
                )
            )
        }
    }
}
