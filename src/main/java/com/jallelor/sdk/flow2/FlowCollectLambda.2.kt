package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope

private class FlowCollectLambda(private val provider: FlowProvider) {
    suspend fun launchCollection(scope: CoroutineScope) {
        // Suspends until the flow completes; each value goes to a collector sharing this scope.
        provider.createFlow().collect(BitmapFlowCollector(scope, provider))
    }
}
