package com.jallelor.sdk.constant

import com.jallelor.sdk.event.SessionEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards each event to the current session, if there is one.
class StateCollector(private val owner: FaceSessionScope) : FlowCollector<SessionEvent?> {
    override suspend fun emit(value: SessionEvent?) {
        // Null and unmatched event types are ignored; events arriving while no session exists are
        // dropped, not queued.
        when (value) {
            is SessionEvent.ObjectValue -> owner.getSession()?.onFrame(value.frame)
            is SessionEvent.BooleanValue -> owner.getSession()?.onFlag(value.value)
            is SessionEvent.FloatValue -> owner.getSession()?.onScore(value.value)
        }
    }
}
