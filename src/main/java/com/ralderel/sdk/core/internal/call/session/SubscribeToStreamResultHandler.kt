/*
 * Success consumer for SubscribeToStream. Whatever result value arrives is ignored, and an
 * EmptyResponse carrying the action's session id is emitted on session.eventSubject.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import io.reactivex.rxjava3.functions.Consumer

internal class SubscribeToStreamResultHandler(
    private val session: CallSession,
    private val action: CallSessionApi.CallSessionAction,
) : Consumer<CallProvider.CallProviderActionResult> {
    override fun accept(t: CallProvider.CallProviderActionResult) {
        // Each emitted result triggers one response. The cast requires the action to be
        // SubscribeToStream.
        session.eventSubject.onNext(
            BridgeEvent.ResponseEvent.EmptyResponse(
                (action as CallSessionApi.CallSessionAction.SubscribeToStream).sessionId
            )
        )
    }
}
