/*
 * Exposes a PagerState as a no-argument function that returns the pager's current page, read
 * afresh on every call.
 */
package com.garmeren.mobrix.design.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
private class CurrentPageProvider(
    private val state: PagerState
) : () -> Int {

    override fun invoke(): Int {
        return state.currentPage
    }
}
