/*
 * Supplies the body of a LazyColumn as a function object over LazyListScope. Each invoke adds a
 * sticky search and filter header built from the constructor values, then at most one body
 * section, picked in order: a loading indicator, nothing when the paged data failed to refresh,
 * the plain list, or the paged list. Every item goes to itemContent with its index and a flag
 * telling whether it is the last item.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.evnorix.rbcz.util.hasRefreshError

/**
 * Builds the LazyColumn content of FilteredList: a sticky search header followed by
 * a loading indicator, the plain list items or the paged items.
 */
internal class FilteredListScopeBuilder<T>(
    private val isLoading: Boolean,
    private val pagedData: LazyPagingItems<T>?,
    private val data: List<T>?,
    private val useStickyItems: Boolean,
    private val fullTextPlaceholder: String,
    private val initialFullText: String,
    private val header: String,
    private val isFullScreenCard: Boolean,
    private val focusSearchBar: Boolean,
    private val showFilter: Boolean,
    private val onFilterClick: () -> Unit,
    private val onFullTextSubmit: (String) -> Unit,
    private val isEmpty: Boolean,
    private val emptyText: String,
    private val debounce: Boolean,
    private val onBack: () -> Unit,
    private val itemContent: @Composable LazyItemScope.(item: T, index: Int, isLast: Boolean) -> Unit,
) : (LazyListScope) -> Unit where T : KeyedItem {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listScope: LazyListScope) {
        // The header is sticky, so the search field stays pinned at the top while the items scroll
        // under it.
        listScope.stickyHeader {
            FullScreenCard(
                fullTextPlaceholder = fullTextPlaceholder,
                initialFullText = initialFullText,
                header = header,
                isFullScreenCard = isFullScreenCard,
                focusSearchBar = focusSearchBar,
                showFilter = showFilter,
                onFilterClick = onFilterClick,
                onFullTextSubmit = onFullTextSubmit,
                isEmpty = isEmpty,
                emptyText = emptyText,
                debounce = debounce,
                onBack = onBack
            )
        }
        when {
            // Loading is checked first, so it hides both lists even when data is already present.
            // If nothing is loading and both lists are null, only the header is shown.
            isLoading -> {
                listScope.item {
                    CoreLoading(isLoadingBackground = false)
                }
            }
            // A failed refresh of the paged data shows nothing below the header
            pagedData != null && pagedData.hasRefreshError() -> {}
            // The plain list wins over pagedData when both are set. Keys come from KeyedItem.key,
            // and LazyColumn needs them to be unique within the list.
            data != null -> {
                listScope.itemsIndexed(
                    items = data,
                    key = { _, item -> item.key }
                ) { index, item ->
                    itemContent(item, index, index == data.lastIndex)
                }
            }
            // isLast uses the count of items loaded so far. With 20 items loaded, index 19 is
            // reported as last until the next page is appended.
            pagedData != null -> {
                listScope.pagedKeyedItems(
                    items = pagedData,
                    useStickyItems = useStickyItems
                ) { item, index ->
                    itemContent(item, index, index == pagedData.itemCount - 1)
                }
            }
        }
    }
}
