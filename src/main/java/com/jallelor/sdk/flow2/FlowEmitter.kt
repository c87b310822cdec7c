/*
 * Turns events from coroutine flows into values published on a capture session or handle.
 * FlowEmitter first calls a dispatcher with its scope. Then, on the Default dispatcher, it maps
 * each FloatIntEvent subtype to a published result, and a finishing flag also moves the session
 * stage. MeasurementEmitter repackages countdown transitions as measurements.
 */
package com.jallelor.sdk.flow2

import com.jallelor.sdk.brightness.ScanResult2
import com.jallelor.sdk.for_.AbstractValue
import com.jallelor.sdk.for_.FloatHolder.FloatIntEvent
import com.jallelor.sdk.for_.RectQuad
import com.jallelor.sdk.utils.CameraDevice2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import com.jallelor.sdk.for_.CountdownState

class FlowEmitter(
    private val scope: CoroutineScope,
    private val session: CaptureSession
) : FlowCollector<FloatIntEvent> {

    override suspend fun emit(value: FloatIntEvent) {
        // The integer arguments select the operation inside the dispatcher
        val tag = CameraDevice2.dispatch(
            arrayOf<Any?>(scope),
            24511552,
            -24511552,
            System.currentTimeMillis().toInt()
        ) as String

        // Suspends emit until the branch below has run, so the flow does not hand over the next
        // event before the session has been updated for this one.
        withContext(Dispatchers.Default) {
            when (value) {
                is FloatIntEvent.FlagUpdate -> {
                    val isDone = FloatIntEvent.FlagUpdate.dispatch(
                        arrayOf<Any?>(value),
                        -1748050986,
                        1748050986,
                        System.identityHashCode(value)
                    ) as Boolean

                    // The stage is set before COMPLETED is published; a false flag publishes
                    // nothing.
                    if (isDone) {
                        session.setStage(CaptureSession.Stage.LIVENESS_FINISH)
                        session.publish(AbstractValue.ColorKind.WrappedHolder(ScanResult2.FaceResult.COMPLETED))
                    }
                }
                is FloatIntEvent.RectBundle -> {
                    // Copies the four edges into a RectQuad in left, top, right, bottom order.
                    session.publish(
                        AbstractValue.Bounds2.ValueWrapper(RectQuad(
                            value.left(), value.top(), value.right(), value.bottom()
                        )))
                }

                is FloatIntEvent.FaceFoundEvent -> {
                    session.publish(
                        AbstractValue.ColorKind.WrappedHolder(ScanResult2.FaceResult.FACE_FOUND)
                    )
                }
            }
        }
    }
}

class MeasurementEmitter(private val source: Handle) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a Transition2, null included, makes this cast throw, and the
        // exception leaves emit.
        val transition = value as CountdownState.Transition2
        // Passes the transition's fields to Measurement in int, float, long order.
        source.publish(
                AbstractValue.GuardBase.Measurement(transition.intValue, transition.floatValue, transition.longValue)
        )

    }
}
