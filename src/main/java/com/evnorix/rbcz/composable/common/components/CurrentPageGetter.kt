/*
 * Exposes a pager state's current page as a zero-argument function returning Int.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.pager.PagerState

class CurrentPageGetter(private val state: PagerState) : () -> Int {
    override fun invoke(): Int = state.currentPage
}
