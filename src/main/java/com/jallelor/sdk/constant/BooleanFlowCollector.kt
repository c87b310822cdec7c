/*
 * Wraps a downstream collector so that BooleanFlow can screen each upstream emission before
 * passing it on.
 */
package com.jallelor.sdk.constant

import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    // Forwards only true values downstream.
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
