/*
 * Turns each emitted triple of rect pair, size and integer into one Bounds2 change for the capture
 * session.
 */
package com.jallelor.sdk.flow2

import android.util.Size
import com.jallelor.sdk.for_.AbstractValue
import com.jallelor.sdk.for_.RectPair
import kotlinx.coroutines.flow.FlowCollector

internal class FrameTripleCollector(
    private val controller: CaptureSession
) : FlowCollector<Triple<RectPair, Size, Int>> {
    override suspend fun emit(value: Triple<RectPair, Size, Int>) {
        // Arguments keep the triple's order: the pair's rect, then size, then the integer.
        controller.onFrame(AbstractValue.Change.Bounds2(value.first.rect, value.second, value.third))
    }
}
