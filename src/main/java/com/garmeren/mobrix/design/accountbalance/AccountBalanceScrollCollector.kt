/*
 * Collects page numbers from a flow and jumps the pager to each one, without animation.
 */
package com.garmeren.mobrix.design.accountbalance

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

class AccountBalanceScrollCollector(private val pagerState: PagerState): FlowCollector<Int> {

    override suspend fun emit(value: Int) = scrollToPageIfChanged(value)

    private suspend fun scrollToPageIfChanged(page: Int) {
        // Skipping the current page avoids a redundant scroll when the flow emits the page already
        // shown.
        if (page != pagerState.currentPage) {
            pagerState.scrollToPage(page)
        }
    }
}
