/*
 * Jumps a pager straight to a page without animation, suspending until done.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollOffersBannerToPage(state: PagerState, currentPage: Int) {
    state.scrollToPage(currentPage)
}
