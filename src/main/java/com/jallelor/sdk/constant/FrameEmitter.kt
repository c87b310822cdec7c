/*
 * Turns the camera image into a Bitmap for the orientation held by the shared
 * OrientationController and emits it on that controller's bitmapFlow, while PayloadEmitter passes
 * collected values on to the session's events flow as Payload.
 */
package com.jallelor.sdk.constant

import android.graphics.Bitmap
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.utils.BitmapCropper
import com.jallelor.sdk.for_.Payload
import kotlinx.coroutines.flow.FlowCollector

internal class FrameEmitter(
    private val assuranceStatus: OrientationController,
    private val cameraFrame: CameraFrame
) {
    suspend fun emitFrame() {
        // Nothing is emitted while no orientation is known yet.
        val orientation = assuranceStatus.orientation ?: return
        // The cast throws if dispatch returns anything but a Bitmap.
        assuranceStatus.bitmapFlow.emit(
            BitmapCropper.dispatch(
                arrayOf<Any?>(
                    cameraFrame.image,
                    orientation
                ), -1086672465, 1086672466, (System.currentTimeMillis()).toInt()
            ) as Bitmap
        )
    }
}

class PayloadEmitter(private val owner: JalleLorSessionScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Non-Payload values, null included, make this cast throw.
        owner.getEventsFlow().emit(value as Payload)
    }
}
