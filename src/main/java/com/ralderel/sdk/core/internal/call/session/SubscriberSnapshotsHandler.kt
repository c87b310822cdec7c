/*
 * Turns a snapshot result into bridge responses on session.eventSubject. It first checks the
 * session through CallSession.rejectIfNoSessionFor, then reports any snapshot data and any
 * exception the result carries.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONArray

internal class SubscriberSnapshotsHandler(
    private val session: CallSession,
    private val action: CallSessionApi.CallSessionAction,
) : Consumer<CallProvider.CallProviderActionResult.OnSnapshotData> {
    override fun accept(t: CallProvider.CallProviderActionResult.OnSnapshotData) {
        // When the check returns true, the method exits and emits nothing. The action must be
        // SubscriberSnapshots for the cast to succeed.
        if (CallSession.rejectIfNoSessionFor(
                session = session,
                sessionId = (action as CallSessionApi.CallSessionAction.SubscriberSnapshots).sessionId
            )
        ) return

        // Non-null snapshot data is wrapped as a one-element JSONArray holding its toJson()
        // output.
        t.snapshotData?.let {
            session.eventSubject.onNext(
                BridgeEvent.ResponseEvent.JsonArrayResponse(
                    (action as CallSessionApi.CallSessionAction.SubscriberSnapshots).sessionId,
                    JSONArray().put(
                        it.toJson()
                    )
                )
            )
        }

        // This block runs independently of the data block. If both fields are set, two responses
        // are emitted, data first; if both are null, none are.
        t.exception?.let {
            session.eventSubject.onNext(
                BridgeEvent.ResponseEvent.ExceptionResponse(
                    (action as CallSessionApi.CallSessionAction.SubscriberSnapshots).sessionId,
                    it
                )
            )
        }
    }
}
