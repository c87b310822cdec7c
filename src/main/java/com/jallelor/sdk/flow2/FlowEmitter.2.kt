package com.jallelor.sdk.flow2

import com.jallelor.sdk.for_.AbstractValue
import com.jallelor.sdk.for_.CountdownState
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(private val source: Handle) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a Transition2, including null, throws ClassCastException here.
        val transition = value as CountdownState.Transition2
        source.publish(
                AbstractValue.GuardBase.Measurement(transition.intValue, transition.floatValue, transition.longValue)
        )

    }
}
