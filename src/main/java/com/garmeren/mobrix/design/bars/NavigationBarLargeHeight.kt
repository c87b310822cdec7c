/*
 * Gives the still-visible large title height: its height minus the scroll offset, floored at zero.
 * With no large title the result is zero.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.Placeable

internal class NavigationBarLargeHeight(
    private val largeTitlePlaceable: Placeable?,
    private val scrollState: ScrollState?,
) : () -> Int {

    /**
     * For example, a height of 120 scrolled by 50 gives 70, and scrolled by 200 gives 0.
     */
    override fun invoke(): Int =
        maxOf(0, (largeTitlePlaceable?.let { it.height - (scrollState?.value ?: 0) } ?: 0))
}
