/*
 * Takes incoming face frames, forwards each frame's bounds and mirroring to the owner's flows,
 * then dispatches orientation handling for that frame's camera.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.state.FaceOverlayInfo
import com.jallelor.sdk.for_.CaptureState
import com.jallelor.sdk.state.preview.PreviewMapping
import kotlinx.coroutines.flow.FlowCollector

internal class SessionFlowCollector(
    private val owner: CaptureController
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The cast is unchecked, so any value that is not a FaceFrame throws ClassCastException.
        val s = value as FaceFrame
        OrientationController.frameMonitor(owner).onFrameReceived()
        // The frame monitor is notified first, so frames still count when no session exists;
        // without a session nothing is emitted or dispatched.
        val activeSession = owner.faceSession ?: return

        owner.faceRectFlow.emit(
            PreviewMapping(s.camera, false, activeSession.orientation(), s.bounds)
        )

        owner.eventFlow.emit(
            FaceOverlayInfo.SensorBoundsInfo(s.bounds)
        )

        owner.featureFlow.emit(
            CaptureState.SensorMirroredState(s.isFrameMirrored)
        )

        // Dispatch runs only after all three emits have returned.
        OrientationController.dispatch(owner, s.camera, activeSession.orientation())
    }
}
