package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.util.isEmptyAfterLoad
import cz.rb.app.smartphonebanking.R

/**
 * The header card of a filtered list: the header with its filter button, the full-text search bar
 * and, when nothing matches, the empty text. A full-screen card (nothing below it) is rounded at
 * the bottom too; else the list rows continue it.
 */
@Composable
fun FullScreenCard(
    fullTextPlaceholder: String,
    initialFullText: String,
    header: String,
    isFullScreenCard: Boolean,
    focusSearchBar: Boolean,
    showFilter: Boolean,
    onFilterClick: () -> Unit,
    onFullTextSubmit: (String) -> Unit,
    isEmpty: Boolean,
    emptyText: String,
    debounce: Boolean,
    onBack: () -> Unit,
) {
    LazyListHeaderColumn(isFullCard = isFullScreenCard) {
        if (header.isNotEmpty()) {
            ListSubHeaderUDS(
                title = header,
                size = ListSubHeaderSize.Large,
                trailing = if (showFilter) ListSubHeaderUDSTrailing.Button(stringResource(R.string.button_filter), onFilterClick) else null,
            )
        }
        RbSearchBar(
            initialFullText = initialFullText,
            fullTextPlaceholder = fullTextPlaceholder,
            setFocus = focusSearchBar,
            debounce = debounce,
            onFullTextChanged = { onFullTextSubmit(it.orEmpty()) },
        )
        if (isEmpty) {
            EmptyStateText(text = emptyText)
        }
    }
}

/** The loading spinner of a list, on the page background unless [isLoadingBackground] is false. */
@Composable
fun CoreLoading(isLoadingBackground: Boolean = true) {
    val modifier = if (isLoadingBackground) Modifier.background(UnifiedDesignSystemTheme.colors.background) else Modifier
    loadingSpinnerItem(modifier)
}

/**
 * The paged items, each keyed by its own key; with [useStickyItems] the items that say they are
 * sticky stay pinned at the top while the ones after them scroll.
 */
@OptIn(ExperimentalFoundationApi::class)
fun <T : KeyedItem> LazyListScope.pagedKeyedItems(
    items: LazyPagingItems<T>,
    useStickyItems: Boolean = false,
    itemContent: @Composable LazyItemScope.(item: T, index: Int) -> Unit,
) {
    if (!useStickyItems) {
        items(
            count = items.itemCount,
            key = items.itemKey { it.key },
            contentType = items.itemContentType { it.contentType },
        ) { index ->
            items[index]?.let { itemContent(it, index) }
        }
    } else {
        for (index in 0 until items.itemCount) {
            val peeked = items.peek(index)
            if (peeked?.isSticky == true) {
                stickyHeader(key = peeked.key, contentType = peeked.contentType) {
                    items[index]?.let { itemContent(it, index) }
                }
            } else {
                item(key = peeked?.key, contentType = peeked?.contentType) {
                    items[index]?.let { itemContent(it, index) }
                }
            }
        }
    }
}

/**
 * A page of paged items under a header card with full-text search and an optional filter. The
 * empty text shows when the loaded list is empty or the shown data is filtered out.
 */
@Composable
fun <T : KeyedItem> FilteredListScreen(
    navController: NavController?,
    title: String,
    header: String?,
    items: LazyPagingItems<T>,
    loading: Boolean = false,
    hasFilter: Boolean = false,
    onFilterClick: (() -> Unit)? = null,
    displayDataAsFiltered: Boolean = false,
    fullTextPlaceholder: String?,
    emptyText: String,
    onFullTextSubmit: (String) -> Unit,
    onBack: () -> Unit,
    debounce: Boolean = true,
    bottomSheetConfig: BottomSheetConfig? = null,
    itemContent: @Composable (index: Int, item: T, isLast: Boolean) -> Unit,
) {
    val isEmpty = items.isEmptyAfterLoad() || (displayDataAsFiltered && items.itemCount == 0)
    RbScaffold(
        navController = navController,
        title = title,
        onNavigateUp = onBack,
        bottomSheetConfig = bottomSheetConfig,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                content = FilteredListScopeBuilder(
                    isLoading = loading,
                    pagedData = items,
                    data = null,
                    useStickyItems = false,
                    fullTextPlaceholder = fullTextPlaceholder.orEmpty(),
                    initialFullText = "",
                    header = header.orEmpty(),
                    isFullScreenCard = isEmpty,
                    focusSearchBar = false,
                    showFilter = hasFilter,
                    onFilterClick = { onFilterClick?.invoke() },
                    onFullTextSubmit = onFullTextSubmit,
                    isEmpty = isEmpty,
                    emptyText = emptyText,
                    debounce = debounce,
                    onBack = onBack,
                    itemContent = { item, index, isLast -> itemContent(index, item, isLast) },
                ),
            )
        }
    }
}

/** [FilteredListScreen] over a list already in memory. */
@Composable
fun <T : KeyedItem> FilteredListOfItems(
    controller: NavController?,
    title: String,
    header: String,
    data: List<T>,
    itemSlot: @Composable (index: Int, item: T, isLast: Boolean) -> Unit,
    loading: Boolean = false,
    showFilter: Boolean = false,
    onFilterClick: () -> Unit = {},
    fullTextSearchPlaceholder: String,
    fullTextOnTextSearch: (String) -> Unit,
    emptyText: String,
    showBottomBar: Boolean = true,
    backAction: () -> Unit,
) {
    RbScaffold(
        navController = controller,
        title = title,
        onNavigateUp = backAction,
        bottomBarVisible = showBottomBar,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                content = FilteredListScopeBuilder(
                    isLoading = loading,
                    pagedData = null,
                    data = data,
                    useStickyItems = false,
                    fullTextPlaceholder = fullTextSearchPlaceholder,
                    initialFullText = "",
                    header = header,
                    isFullScreenCard = data.isEmpty(),
                    focusSearchBar = false,
                    showFilter = showFilter,
                    onFilterClick = onFilterClick,
                    onFullTextSubmit = fullTextOnTextSearch,
                    isEmpty = !loading && data.isEmpty(),
                    emptyText = emptyText,
                    debounce = false,
                    onBack = backAction,
                    itemContent = { item, index, isLast -> itemSlot(index, item, isLast) },
                ),
            )
        }
    }
}
