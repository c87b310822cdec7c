package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Maps a grid position to the span of the day at that position. */
private class MonthViewItemSpan(
    private val items: List<DayWrapper>,
    private val span: LazyGridItemSpanScope.(DayWrapper) -> GridItemSpan,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The span lambda runs in the grid's span scope, so it can read the line span; position must
     * index items.
     */
    override fun invoke(
        scope: LazyGridItemSpanScope,
        position: Int,
    ): GridItemSpan = scope.span(items[position])
}
