package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import cz.rb.app.smartphonebanking.R

/**
 * Filtered payments screen.
 */
@Composable
fun <T> FilteredPaymentScreen(
    controller: NavHostController,
    title: String,
    header: String = title,
    emptyText: String,
    data: List<PaymentListItem<T>>,
    loading: Boolean = false,
    callback: PaymentItemCallback<T>,
    fullTextPlaceholder: String = stringResource(R.string.payments_fulltext_placeholder),
    style: PaymentListItemStyle = PaymentListItemStyle.THREE_LINE,
    showFilter: Boolean = false,
    onFullTextSubmit: (String) -> Unit,
    onBack: () -> Unit
) {
    // Swipe states shared by all payment rows of the list
    val groupStates = remember { mutableStateListOf<SwipedListCellUDSState>() }

    // Every row gets the same groupStates list, kept by remember so it survives recomposition
    // instead of being rebuilt for each row or redraw. The slot's first argument is ignored, and
    // whether a row animates its first appearance is decided by FilteredListOfItems and passed
    // through.
    FilteredListOfItems(
        controller = controller, title = title, header = header,
        data = data,
        itemSlot = { _, item, appearanceAnimation ->
            PaymentItem(item, callback, style, groupStates, true, animateFirstAppearance = appearanceAnimation)
        },
        loading = loading,
        showFilter = showFilter,
        fullTextSearchPlaceholder = fullTextPlaceholder,
        fullTextOnTextSearch = onFullTextSubmit,
        emptyText = emptyText,
        showBottomBar = false,
        backAction = onBack
    )
}
