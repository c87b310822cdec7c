/*
 * Hands the owner activity's requests to a FlowCollector2 built around that same activity.
 */
package com.jallelor.sdk.ui

import kotlinx.coroutines.CoroutineScope

internal class RequestsCollectBlock(
    private val owner: CaptureActivity,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until collection of requests ends, so the caller waits here.
        owner.protectedDo.requests.collect(
            FlowCollector2(owner)
        )
    }
}
