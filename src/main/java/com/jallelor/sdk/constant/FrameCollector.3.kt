package com.jallelor.sdk.constant

import kotlinx.coroutines.flow.FlowCollector

class FrameCollector(private val owner: JalleLorSessionScope) : FlowCollector<Any?> {
    override suspend fun emit(frameIndex: Any?) {
        // A null index returns without advancing; a non-Int value throws ClassCastException.
        val index = frameIndex as Int? ?: return
        owner.getNativeSession().advance(index)
    }
}
