/*
 * Maps each received integer, with the camera's sensor rotation, to an Orientation, stores it on
 * the shared OrientationController and announces camera facing and rotation on its messages flow,
 * while OrientationForwarder drops null and ignored orientations.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.for_.CameraWrapper
import com.jallelor.sdk.utils.FrameRenderer
import kotlinx.coroutines.flow.FlowCollector

internal class OrientationCollector(private val assuranceStatus: OrientationController) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val orientation = FrameRenderer.dispatch(arrayOf<Any?>(value,
            assuranceStatus.getCamera().getSensorRotation()), -433998783, 433998783, (System.currentTimeMillis()).toInt()) as Orientation
        // The orientation is stored before the message goes out, and from this point FrameEmitter
        // can emit frames.
        assuranceStatus.orientation = orientation
        assuranceStatus.messages.emit(
            CameraWrapper(
                assuranceStatus.getCamera().getFacing(),
                orientation.rotation
            )
        )
    }
}

internal class OrientationForwarder(private val collector: FlowCollector<Orientation>) : FlowCollector<Orientation?> {

    // Passes on only non-null orientations that are not ignored.
    override suspend fun emit(value: Orientation?) {
        if (value != null && !value.isIgnored()) {
            collector.emit(value)
        }
    }
}
