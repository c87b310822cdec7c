package com.jallelor.sdk.constant

import kotlinx.coroutines.flow.FlowCollector

// Forwards whether each upstream value is greater than zero.
class PositiveFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Int> {
    /**
     * Zero and negative values both become false; no value is dropped.
     */
    override suspend fun emit(value: Int) = downstream.emit(value > 0)
}
