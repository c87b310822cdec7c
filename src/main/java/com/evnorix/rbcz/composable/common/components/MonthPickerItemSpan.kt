/*
 * Adapts a three-argument span function to the scope-and-index form used for lazy grid spans,
 * fetching each item from items by index.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class MonthPickerItemSpan(
    private val items: List<Any>,
    private val span: (LazyGridItemSpanScope, Int, Any) -> GridItemSpan
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, index, items[index])
}
