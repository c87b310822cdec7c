/*
 * Exposes EventHub's state flow as an ErrorTracker: emit2 pushes a value into the flow, and
 * getFloatValue converts the flow's current double value to Float.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.tracking.ErrorTracker
import com.jallelor.sdk.utils.CameraInfo2

class FrameSource internal constructor(
    private val source: EventHub,
) : ErrorTracker {

    override suspend fun emit2(value: CameraInfo2): Unit =
        source.dispatch().phaseHolder().stateFlow().emit(value)

    override fun getFloatValue(): Float =
        source.dispatch().phaseHolder().stateFlow().value.doubleValue().toFloat()
}
