/*
 * Wraps one item's cell arguments in an object usable as a composable lambda, so the cell can be
 * passed around as content and rendered later by invoking it.
 */
package com.evnorix.rbcz.composable.feature.dashboard.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.widget.MultiWidgetData

// Content of a single item cell inside the dashboard multi widget.
private class ItemCellContent<T>(
    private val widgetData: MultiWidgetData<T>,
    private val item: T,
    private val blurBalances: Boolean,
    private val index: Int,
    private val lastItemIndex: Int,
    private val onItemClick: ((T) -> Unit)?,
) : @Composable () -> Unit {
    /**
     * The annotation is needed because invoke calls a composable function.
     */
    @Composable
    override fun invoke() {
    // Passes each stored constructor value through unchanged, so the object holds no state of its
    // own.
    ItemListCell(
        widgetData = widgetData,
        item = item,
        blurBalances = blurBalances,
        index = index,
        lastItemIndex = lastItemIndex,
        onItemClick = onItemClick,
    )
}
}
