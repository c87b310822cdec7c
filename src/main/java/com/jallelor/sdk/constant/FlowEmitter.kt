/*
 * Passes points and capture states on to the capture objects. FlowEmitter wraps its fixed
 * coordinates in a FloatIfEvent and emits it on the controller's rect flow. CaptureResultEmitter
 * collects capture states and hands each CaptureResult to captureFrameUpdate, together with the
 * current preview-size value and active session.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.for_.FloatHolder.FloatIfEvent
import kotlinx.coroutines.CoroutineScope
import com.jallelor.sdk.for_.CaptureState
import com.jallelor.sdk.codec.CodecSelector
import kotlinx.coroutines.flow.FlowCollector

internal class FlowEmitter(private val holder: CaptureController, private val pointX: Double, private val pointY: Double){

    // Publishes the point to the controller's shared flow
    suspend operator fun invoke(scope: CoroutineScope) {
        CaptureController.getRectFlow(holder).emit(FloatIfEvent(pointX,pointY))
    }
}

internal class CaptureResultEmitter(
    private val source: CameraCaptureScope
) : FlowCollector<CaptureState?> {
    // Forwards capture results once both a codec selection and an active session are available.
    override suspend fun emit(value: CaptureState?) {
        // Null and every other state kind are ignored.
        if (value is CaptureState.CaptureResult) {
            val previewSize = CameraCaptureScope.getPreviewSize(source)
                .value as CodecSelector? ?: return
            val activeSession = CameraCaptureScope.getActiveSession(source)

            // Without an active session the result is dropped silently.
            if (activeSession != null) {
                CameraCaptureScope.captureFrameUpdate(
                    source,
                    value,
                    previewSize,
                    activeSession
                )
            }
        }
    }
}
