package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import io.reactivex.rxjava3.functions.Consumer

/**
 * action must be an UnpublishLocalStreamFromSession; if it is another action, the cast throws once
 * a WebViewApiException arrives.
 */
internal class UnpublishLocalStreamErrorHandler(
    private val session: CallSession,
    private val action: CallSessionApi.CallSessionAction,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.logError(session.tag, action.javaClass.simpleName, t)
        // Any other error is only logged, and no response goes back for the session.
        if (t is WebViewApiException) {
            session.eventSubject.onNext(
                BridgeEvent.ResponseEvent.ExceptionResponse(
                    (action as CallSessionApi.CallSessionAction.UnpublishLocalStreamFromSession).sessionId,
                    t
                )
            )
        }
    }
}
