/*
 * Each collected CameraOutcome is mapped onto the shared host: null and empty outcomes stop or
 * reset host.camera, a boolean outcome sets its result, and an error is wrapped with
 * host.appContext.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.state.CameraEvent
import com.jallelor.sdk.state.CameraOutcome
import kotlinx.coroutines.flow.FlowCollector

// Passes camera outcomes to the session's camera and reports camera failures as session events.
class CameraErrorCollector(private val host: CameraSessionScope) :
    FlowCollector<CameraOutcome> {
    /**
     * Called once per upstream value; an error outcome becomes a Failure event instead of being
     * rethrown here.
     */
    override suspend fun emit(outcome: CameraOutcome) {
        // Only the boolean branch writes camera.result; null and empty outcomes change camera
        // state without touching it.
        when (outcome) {
            is CameraOutcome.NullOutcome -> host.camera.stop()
            is CameraOutcome.EmptyOutcome -> host.camera.reset()
            is CameraOutcome.BooleanOutcome -> host.camera.result = outcome.result
            is CameraOutcome.ErrorOutcome -> host.cameraEvents.emit(
                CameraEvent.Failure(CameraException(host.appContext, outcome.cause))
            )
        }
    }
}
