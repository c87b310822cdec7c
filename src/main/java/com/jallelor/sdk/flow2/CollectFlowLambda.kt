/*
 * Collects the owner's flow into a FlowEventCollector built from the caller's scope and that same
 * owner.
 */
package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

private class CollectFlowLambda(private val owner: FlowProvider) {

    suspend fun collectFlow(scope: CoroutineScope) {
        // Suspends until the flow completes or throws, with a new collector for each call.
        owner.flow.collect(createCollector(scope))
    }
    fun createCollector(scope: CoroutineScope): FlowCollector<Any?> {
        return FlowEventCollector(scope, owner)
    }
}
