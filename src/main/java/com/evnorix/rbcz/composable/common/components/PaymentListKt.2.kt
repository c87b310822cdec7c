package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState

// Filtered, paged payment list screen; every row is rendered as a swipeable payment item.
@Composable
fun <T> FilteredPaymentsScreen(
    navController: NavHostController,
    title: String,
    header: String? = title,
    emptyText: String,
    data: LazyPagingItems<PaymentListItem<T>>,
    callback: PaymentItemCallback<T>,
    loading: Boolean = false,
    fullTextPlaceholder: String? = stringResource(cz.rb.app.smartphonebanking.R.string.payments_fulltext_placeholder),
    style: PaymentListItemStyle? = PaymentListItemStyle.THREE_LINE,
    showFilter: Boolean = true,
    onFilterClick: (() -> Unit)? = null,
    onFullTextSubmit: (String) -> Unit,
    debounce: Boolean = true,
    isDataFiltered: Boolean = false,
    bottomSheetConfig: BottomSheetConfig? = null,
    onBack: () -> Unit,
) {
    // One list shared by every row's PaymentItem, so swipe state lives above the individual items.
    // It is remembered, so it survives recomposition of this screen, and a snapshot state list, so
    // changes to it trigger recomposition where it is read.
    val groupStates = remember { mutableStateListOf<SwipedListCellUDSState>() }
    // Filtering, search and paging are handled by FilteredListScreen. Each row ignores its index,
    // always has swipe enabled, and gets isLast passed through.
    FilteredListScreen(
        navController = navController,
        title = title,
        header = header,
        items = data,
        loading = loading,
        hasFilter = showFilter,
        onFilterClick = onFilterClick,
        displayDataAsFiltered = isDataFiltered,
        fullTextPlaceholder = fullTextPlaceholder,
        emptyText = emptyText,
        onFullTextSubmit = onFullTextSubmit,
        onBack = onBack,
        debounce = debounce,
        bottomSheetConfig = bottomSheetConfig,
        itemContent = { _: Int, item: PaymentListItem<T>, isLast: Boolean ->
            PaymentItem(
                item = item,
                callback = callback,
                style = style,
                swipedItems = groupStates,
                enableSwipe = true,
                isLast = isLast
            )
        }
    )
}
