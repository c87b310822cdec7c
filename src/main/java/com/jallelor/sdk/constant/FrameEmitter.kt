package com.jallelor.sdk.constant

import android.graphics.Bitmap
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.utils.BitmapCropper

internal class FrameEmitter(
    private val assuranceStatus: OrientationController,
    private val cameraFrame: CameraFrame
) {
    suspend fun emitFrame() {
        // Nothing is emitted while no orientation is known yet.
        val orientation = assuranceStatus.orientation ?: return
        // The image is turned into a bitmap using the orientation stored at call time, so a later
        // orientation change affects only later calls.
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
