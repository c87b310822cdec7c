package com.jallelor.sdk.flow

import android.util.Size
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emitted size, including a repeat of the last one, triggers a new transition.
 */
class SizeCollector(private val controller: SessionScope) : FlowCollector<Size> {
    override suspend fun emit(value: Size) {
        // Any emitted size fires the same event; the value itself is not used
        controller.stateMachine.transition(SessionScope.Event.Sentinel)
    }
}
