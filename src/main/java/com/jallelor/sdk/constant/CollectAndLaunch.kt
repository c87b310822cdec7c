/*
 * For each emitted config and settings pair, starts a session on the store, then launches a
 * coroutine in the given scope that collects the store's job, if it has one.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.device.ClientConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CollectAndLaunch(
    private val outer: PropertyStore,
    private val scope: CoroutineScope
) : FlowCollector<Pair<ClientConfig, CameraSettings>> {

    override suspend fun emit(value: Pair<ClientConfig, CameraSettings>) {
        // Runs before the job check, so that check sees the store's state after this pair's
        // session starts.
        PropertyStore.startSessionFor(outer, value.first, value.second)

        // The launched block only captures the store and looks the job up itself
        if (PropertyStore.getJob(outer) != null) {
            // If the job is gone by the time the coroutine runs, the safe call skips collecting.
            scope.launch { PropertyStore.getJob(outer)?.collect() }
        }
    }
}
