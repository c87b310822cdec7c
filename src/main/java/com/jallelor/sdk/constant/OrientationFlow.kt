/*
 * Presents a flow of nullable orientations as a Flow<Orientation>, routing source values through
 * an OrientationForwarder around the downstream collector.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrientationFlow(private val flow: Flow<Orientation?>) : Flow<Orientation> {

    override suspend fun collect(collector: FlowCollector<Orientation>) {
        // A new forwarder is built on each collect call, so every collector gets its own.
        flow.collect(OrientationForwarder(collector))
    }
}
