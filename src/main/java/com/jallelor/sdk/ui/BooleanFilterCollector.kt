/*
 * Forwards only true values to the wrapped Boolean collector, silently dropping every false value
 * emitted.
 */
package com.jallelor.sdk.ui

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
