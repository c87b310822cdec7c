package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps an item index to the grid span computed for that item.
internal class ItemSpanFunction : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    lateinit var items: List<Any>
    lateinit var span: (LazyGridItemSpanScope, Any) -> GridItemSpan

    /**
     * Fields are read per call, so reassigning items or span takes effect immediately.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
