package com.garmeren.mobrix.design.accountbalance

import androidx.compose.foundation.pager.PagerState

/**
 * Animates the pager to newPage and suspends until it finishes, like scrollPagerToNewPage.
 */
suspend fun scrollPagerToNewPageOnce(pagerState: PagerState, newPage: Int) {
    pagerState.animateScrollToPage(newPage)
}
