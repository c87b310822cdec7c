package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.CameraFrame
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorEmitter(
    private val host: SessionScope
): FlowCollector<CameraFrame> {

    // Hands each frame to the host's current collector; frames are dropped while there is none.
    override suspend fun emit(value: CameraFrame) {
        // Looked up per frame, so a replaced collector takes over from the next frame.
        host.getJob()?.collect(value)
    }
}
