/*
 * Turns each progress event into a scale update on its session, switching to the main dispatcher
 * before each update.
 */
package com.jallelor.sdk.flow2

import com.jallelor.sdk.for_.AbstractValue
import com.jallelor.sdk.for_.FloatHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ProgressFlowCollector(private val owner : CaptureSession) : FlowCollector<FloatHolder.FloatIfEvent> {
    override suspend fun emit(value: FloatHolder.FloatIfEvent) {
        withContext(Dispatchers.Main) {
            // The event value is inverted, so a value of 0.25 gives a scale of 0.75.
            owner.updateScale(AbstractValue.Bounds2.Scale(1f - value.value().toFloat()))
        }
    }
}
