package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Turns a per-item span into the index-based form. The scope is passed through so the span can
 * read grid line limits.
 */
class MonthViewItemSpan<T>(
    private val items: List<T>,
    private val span: LazyGridItemSpanScope.(item: T) -> GridItemSpan,
) : LazyGridItemSpanScope.(index: Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
