package com.jallelor.sdk.constant

import com.jallelor.sdk.for_.Payload
import kotlinx.coroutines.flow.FlowCollector

class FrameEmitter(private val owner: JalleLorSessionScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-Payload value throws here instead of being forwarded.
        owner.getEventsFlow().emit(value as Payload)
    }
}
