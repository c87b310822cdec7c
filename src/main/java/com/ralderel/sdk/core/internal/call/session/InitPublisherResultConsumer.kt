package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava consumer that handles the result of InitPublisher.
 * Handles:
 * - Success event emission
 * - Wake lock management
 */
internal class InitPublisherResultConsumer(
    private val session: CallSession,
    private val action: CallSessionApi.CallSessionAction
) : Consumer<Boolean> {

    override fun accept(result: Boolean) {
        handleResult(result)
    }

    /**
     * The Boolean is ignored, so true and false both send an EmptyResponse keyed by sessionId.
     */
    private fun handleResult(result: Boolean) {
        // Throws ClassCastException unless the action is InitPublisher.
        val initAction = action as CallSessionApi.CallSessionAction.InitPublisher
        session.eventSubject.onNext(
            BridgeEvent.ResponseEvent.EmptyResponse(initAction.sessionId)
        )
        // If no video and there's a call UI, hold wake lock
        if (!initAction.videoEnabled && session.callUi != null) {
            session.setWakeLockHeld(true)
        }
    }
}
