/*
 * Forwards each emitted flow value, cast to Int, to an optional page callback; without a callback,
 * values are ignored.
 */
package com.evnorix.rbcz.composable.common.components

import kotlinx.coroutines.flow.FlowCollector

class PageFlowCollector<T : Int?>(private val callback: ((Int) -> Unit)?) : FlowCollector<T> {
    private suspend fun emitPage(value: Int) {
        callback?.invoke(value)
    }

    override suspend fun emit(value: T) {
        emitPage(value as Int)
    }
}
