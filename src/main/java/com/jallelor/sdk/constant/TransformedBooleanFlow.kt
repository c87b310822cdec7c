/*
 * Maps an integer flow to a boolean flow that emits true for each upstream value above zero.
 */
package com.jallelor.sdk.constant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformedBooleanFlow(private val upstream: Flow<Int>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PositiveFilterCollector(collector))
    }
}
