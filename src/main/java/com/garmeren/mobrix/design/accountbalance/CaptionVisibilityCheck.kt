/*
 * Checks whether a pager is settled on one given page index.
 */
package com.garmeren.mobrix.design.accountbalance

import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

private class CaptionVisibilityCheck(
    private val pagerState: PagerState,
    private val index: Int
) {
    /**
     * Mid-swipe, an offset of 0.3 fails the 0.05 bound, giving false.
     */
    operator fun invoke(): Boolean =
        pagerState.currentPage == index && abs(pagerState.currentPageOffsetFraction) < 0.05
}
