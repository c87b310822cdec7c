package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.CameraCaptureData
import com.jallelor.sdk.for_.ObjectValue

/**
 * Pairs one captured frame with its session scope, so emitting can happen later.
 */
internal class FlowEmitLambda(
    private val flowKey: CameraSessionScope,
    private val camera: CameraCaptureData
) {
    // Wraps the captured camera data and publishes it to the session's frame events flow.
    suspend operator fun invoke() {
        flowKey.frameEvents.emit(ObjectValue(camera))
    }
}
