package com.jallelor.sdk.config2

import com.jallelor.sdk.constant.Measurement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class FlowEventEmitter(private val source: SessionController) : FlowCollector<Measurement> {

    // Forwards each value to the current session, if any, while holding the controller's lock.
    override suspend fun emit(value: Measurement) {
        // Emit suspends until the lock is free, so collection waits too.
        source.lock.withLock {
            // With no current session, the measurement is dropped rather than buffered.
            source.session?.onEvent(value)
        }
    }
}
