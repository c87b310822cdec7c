/*
 * Writes preview sizes, the bound camera type and capture states into the owner's camera holder,
 * and reads the current state back to answer state and zoom queries.
 */
package com.jallelor.sdk.private_frames

import android.util.Size
import com.jallelor.sdk.cameray.CameraType
import com.jallelor.sdk.callbacks.Config2
import com.jallelor.sdk.utils.CaptureState

/**
 * Controls camera preview sizes and cameras used in camera device.
 */
class PreviewController internal constructor(private val owner: EventHub) : Config2 {

    override fun onPreviewSizes(sizes: List<Size>) {
        owner.cameraDevice.cameraHolder.sizeHolder.setValue(sizes)
    }

    override fun bindCamera(cameraType: CameraType) {
        owner.cameraDevice.cameraHolder.valueHolder.setValue(cameraType)
    }

    override fun getZoomLevel(): Float = readZoomLevel()

    override fun getState(): CaptureState = resolveCurrentValue()

    override suspend fun emitState(captureState: CaptureState) {
        owner.cameraDevice.cameraHolder.stateHolder.emit(captureState)
    }

    /**
     * Reads the state holder's current value without suspending, unlike emitState.
     */
    private fun resolveCurrentValue(): CaptureState = owner.cameraDevice.cameraHolder.stateHolder.value

    /**
     * Zoom comes from the current state's zoom converted to Float, so it follows whatever state
     * was last stored.
     */
    private fun readZoomLevel(): Float = resolveCurrentValue().zoom.toFloat()
}
