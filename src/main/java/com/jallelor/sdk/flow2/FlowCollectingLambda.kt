/*
 * Runs as a suspending function on a coroutine scope: it joins three flows drawn from the owner
 * session through FlowKt.j with a FlowsTransform, then collects the result into a
 * FrameTripleCollector for that same session.
 */
package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowKt

/** Combines the session's frames, pending results and state and collects them into a [FrameTripleCollector]. */
internal class FlowCollectingLambda(private val owner: CaptureSession) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val captureSession = this.owner

        val flowPendingResults = FlowKt.y(CaptureSession.computeFrames(captureSession))

        val flow: Flow<*> = FlowKt.j(flowPendingResults,
                FlowKt.y(captureSession.pendingResults()),
                FlowKt.y(FlowKt.r(captureSession.sessionState())),
                FlowsTransform(null))

        // collect suspends invoke here until the joined flow completes or the calling coroutine is
        // cancelled.
        flow.collect(FrameTripleCollector(captureSession))
    }
}
