package com.jallelor.sdk.config2

import kotlinx.coroutines.flow.FlowCollector

internal class SessionCollector(private val source: FeedbackSession) {

    // Passes every feedback state of the session's flow back to the session.
    internal class BatchCollector(private val source: FeedbackSession) : FlowCollector<EventListener.Batch> {

        override suspend fun emit(value: EventListener.Batch) {
            source.emit(value)
        }
    }

    suspend fun collect() {
        // Suspends until eventFlow completes or the coroutine is cancelled, feeding each batch
        // into the same session.
        source.eventFlow.collect(BatchCollector(source))
    }
}
