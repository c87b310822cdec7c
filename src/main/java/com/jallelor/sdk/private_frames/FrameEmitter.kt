/*
 * Bridges FrameHandler calls to the owner's camera session holder: each capture state goes to its
 * emitter, and release closes its session.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.callbacks.FrameHandler
import com.jallelor.sdk.utils.CaptureState

class FrameEmitter internal constructor(private val owner: EventHub) : FrameHandler {
    override suspend fun emitFrame(captureState: CaptureState) {
        owner.cameraDevice.sessionHolder.emitter.emit(captureState)
    }

    override fun release() {
        owner.cameraDevice.sessionHolder.session.close()
    }
}
