package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.FlowCollector

internal class OrientationCollector(private val collector: FlowCollector<Orientation>) : FlowCollector<Orientation?> {

    // Passes on only non-null orientations that are not ignored.
    override suspend fun emit(value: Orientation?) {
        // Null is checked first, so isIgnored is only called on an actual orientation.
        if (value != null && !value.isIgnored()) {
            collector.emit(value)
        }
    }
}
