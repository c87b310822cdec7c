/*
 * Wraps a Boolean flow so that collectors see only its true values, with each emission filtered
 * through BooleanFlowCollector.
 */
package com.jallelor.sdk.constant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(BooleanFlowCollector(collector))
}
