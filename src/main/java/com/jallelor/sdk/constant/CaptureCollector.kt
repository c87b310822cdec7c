/*
 * Emits one frame's results on the controller's flows in a fixed order: the frame and face
 * rectangle pair, then a false toggle, then a trigger only on completion.
 */
package com.jallelor.sdk.constant

import android.graphics.Rect
import android.graphics.RectF
import com.jallelor.sdk.for_.RectPair
import com.jallelor.sdk.model.event.status.ToggleEvent
import com.jallelor.sdk.model.event.status.TriggerEvent
import com.jallelor.sdk.util.StateChecks

@JvmSynthetic
internal suspend fun collectFrames(
    controller: CaptureController,
    frameRect: Rect,
    faceRect: RectF,
) {
    with(controller) {
        rectFlow.emit(RectPair(frameRect, faceRect))
        // The false toggle is sent on every call, before the completion check runs.
        statusFlow.emit(ToggleEvent(false))
        // The trigger event only follows when the capture state passes the check
        if (StateChecks.isComplete(captureState)) {
            statusFlow.emit(TriggerEvent)
        }
    }
}
