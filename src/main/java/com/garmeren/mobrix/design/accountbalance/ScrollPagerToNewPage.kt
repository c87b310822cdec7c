/*
 * Animates the pager to newPage, suspending until the scroll animation completes.
 */
package com.garmeren.mobrix.design.accountbalance

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerToNewPage(pagerState: PagerState, newPage: Int) {
    pagerState.animateScrollToPage(newPage)
}
