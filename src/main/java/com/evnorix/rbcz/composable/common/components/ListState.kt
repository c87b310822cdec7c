package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems

/**
 * While paging has no items, a plain position-zero state is returned. The saveable state is
 * created only once items exist.
 */
@Composable
fun <T : Any> rememberPagingListState(
    items: LazyPagingItems<T>
): LazyListState {
    // Each branch remembers its own state, and that state is forgotten when the item count crosses
    // zero.
    return if (items.itemCount == 0) {
        // While there are no items, use a separate state remembered per paging items instance.
        val listState = remember(items) {
            LazyListState(firstVisibleItemIndex = 0, 0)
        }
        listState
    } else {
        rememberLazyListState()
    }
}
