package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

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
