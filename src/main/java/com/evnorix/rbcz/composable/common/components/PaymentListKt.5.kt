package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.util.hasRefreshError
import com.evnorix.rbcz.util.isAppendLoading
import com.evnorix.rbcz.util.isEmptyAfterLoad
import com.evnorix.rbcz.util.isLoadingOrError
import com.evnorix.rbcz.util.isRefreshing
import cz.rb.app.smartphonebanking.R

// The generic payment list screen and its preview. The list lays out a lazy
// column with a header item, the paged items, and an empty state when nothing
// can be shown.
@Composable
fun <T> PaymentList(
    headerText: String?,
    emptyText: String,
    items: LazyPagingItems<PaymentListItem<T>>,
    callback: PaymentItemCallback<T>,
    fullTextPlaceholder: String? = stringResource(R.string.payments_fulltext_placeholder),
    headerColor: Color? = UnifiedDesignSystemTheme.colors.background,
    style: PaymentListItemStyle? = PaymentListItemStyle.THREE_LINE,
    onFilterClick: (() -> Unit)? = null,
    onSearch: (() -> Unit)? = null,
    trailingHeaderSum: String? = null,
    arePaymentsFiltered: Boolean = false,
    topContent: @Composable () -> Unit = {}
) {

    // This list is kept across recompositions, and every row receives the same list.
    val swipeUdsStates = remember { mutableStateListOf<SwipedListCellUDSState>() }
    val state = items.rememberPagingListState()

    // A filtered list that loads no payments does not count as empty, so the header and its filter
    // controls stay visible instead of the empty state.
    val isEmpty = items.isEmptyAfterLoad() && arePaymentsFiltered.not()
    //header is shown if the list is not empty or payments are filtered, and nothing is loading or failed
    val headerAdded = isEmpty.not() && items.isLoadingOrError().not()

    Column {
        LazyColumn(
            modifier = Modifier.background(UnifiedDesignSystemTheme.colors.background),
            state = state,
            contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.dimensions.listBottomPadding)
        ) {

            item {
                PaymentListContent(
                    headerAdded = headerAdded,
                    items = items,
                    headerText = headerText,
                    fullTextPlaceholder = fullTextPlaceholder,
                    listEmptyText = emptyText,
                    headerColor = headerColor,
                    onFilterClick = onFilterClick,
                    onSearch = onSearch,
                    trailingHeaderSum = trailingHeaderSum,
                    arePaymentsFiltered = arePaymentsFiltered,
                    topContent = topContent,
                )
            }

            // While refreshing, one empty item stands in for the rows. After a refresh error, no
            // rows are emitted at all.
            if (items.isRefreshing()) {
                item { }
            } else if (!items.hasRefreshError()) {
                // Keys come from each item's getKey() with a fixed prefix. The content type
                // depends only on style, so rows of the same style share a type.
                items(
                    items.itemCount,
                    key = items.itemKey { "payment-list-key-${it.getKey()}" },
                    contentType = items.itemContentType { PaymentListContentType(style = style) }
                ) { index ->
                    PaymentListItemContent(
                        items = items,
                        headerAdded = headerAdded,
                        headerText = headerText,
                        onSearch = onSearch,
                        callback = callback,
                        style = style,
                        udsStates = swipeUdsStates
                    )
                }
                // While the next page loads, one empty item follows the rows.
                if (items.isAppendLoading()) {
                    item { }
                }
            }
        }
        // The empty state sits below the LazyColumn in the Column, not among its items.
        if (isEmpty) {
            NewEmptyState(text = emptyText)
        }
    }
}

@Preview
@Composable
private fun PaymentListPreview() {

    designSystemTheme {}
}
