/*
 * Jumps a pager one page forward without animation; being suspend, it must run inside a coroutine.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.currentPage + 1)
}
