/*
 * Turns each value a flow emits into an Int page and passes it to an optional callback; when the
 * callback is null, emissions are dropped.
 */
package com.garmeren.mobrix.design.pager

import kotlinx.coroutines.flow.FlowCollector

private class PageChangeCollector<T>(
    private val onPageChanged: ((Int) -> Unit)?
) : FlowCollector<T> {

    suspend fun emitPage(page: Int) {
        onPageChanged?.invoke(page)
    }

    override suspend fun emit(value: T) {
        // A value that is not a Number throws ClassCastException, and a fractional value
        // truncates, so a Float 2.7 becomes page 2.
        emitPage((value as Number).toInt())
    }
}
