/*
 * Used as a coroutine block that collects the host's events and forwards each frame through
 * FlowCollectorEmitter.
 */
package com.jallelor.sdk.constant

import kotlinx.coroutines.CoroutineScope

internal class EventsCollector(
    private val host: SessionScope
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        collectFlow()
    }

    private suspend fun collectFlow() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        host.getEvents().collect(FlowCollectorEmitter(host))
    }
}
