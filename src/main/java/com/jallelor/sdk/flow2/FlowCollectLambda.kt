package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

// Collects the session's flow, handing each value to a FlowEmitter bound to this scope and the session.
internal suspend fun CoroutineScope.collectSession(session: CaptureSession) =
    session.collectFlow().collect(FlowEmitter(this, session))

private class BitmapCollectLambda(private val provider: FlowProvider) {
    suspend fun launchCollection(scope: CoroutineScope) {
        // Suspends until the flow completes; each value goes to a collector sharing this scope.
        provider.createFlow().collect(BitmapFlowCollector(scope, provider))
    }
}

// Collects the distinct snapshots of [source] in the scope it is launched in.
internal class FlowCollectLambda(
    private val source: Handle
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val rawFlow = source.snapshot()
        // Only consecutive repeats are dropped; a snapshot equal to an earlier, non-adjacent one
        // is still collected.
        val distinctFlow = rawFlow.distinctUntilChanged { old, new -> old == new }
        val collector = ResultEmitter(scope, source)
        distinctFlow.collect(collector)
    }
}
