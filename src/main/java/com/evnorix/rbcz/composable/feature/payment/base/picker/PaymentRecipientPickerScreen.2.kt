package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.evnorix.rbcz.composable.common.components.PaymentItemCallback
import com.evnorix.rbcz.composable.common.components.PaymentList
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.PaymentListItemStyle
import kotlinx.coroutines.flow.Flow

/**
 * Shows one picker tab's paged list, with the tab bar as the list header. T is the payload handed
 * back through callback when an item is picked.
 */
@Composable
private fun <T> PaymentRecipientTabContent(
    onFullText: () -> Unit,
    data: Flow<PagingData<PaymentListItem<T>>>,
    callback: PaymentItemCallback<T>,
    tab: PaymentRecipientPickerTab,
    onTabSelected: (PaymentRecipientPickerTab) -> Unit,
    style: PaymentListItemStyle = PaymentListItemStyle.TWO_LINE,
    emptyText: String,
    fullTextPlaceholder: String,
    withRecipientsTab: Boolean,
    withOwnAccountsTab: Boolean = true,
    withTemplatesTab: Boolean = true,
    withTemplatesSepaTab: Boolean = false,
    withTemplatesFpoTab: Boolean = false,
) {
    // Collection runs while this composable is in composition. Passing a new Flow instance on
    // recomposition restarts paging from the first page, so callers should keep the same Flow.
    val pagingItems = data.collectAsLazyPagingItems()

    PaymentList(
        null,
        emptyText,
        pagingItems,
        callback,
        fullTextPlaceholder,
        null,
        style,
        onSearch = onFullText,
        header = {
            // The tab bar is shown only when at least one of these tabs is enabled
            if (withRecipientsTab || withOwnAccountsTab || withTemplatesSepaTab || withTemplatesFpoTab) {
                // The selected tab comes from the caller; a tap is only reported through
                // onTabSelected.
                PaymentRecipientPickerTabBar(
                    withRecipientsTab = withRecipientsTab,
                    withOwnAccountsTab = withOwnAccountsTab,
                    withTemplatesTab = withTemplatesTab,
                    withTemplatesSepaTab = withTemplatesSepaTab,
                    withTemplatesFpoTab = withTemplatesFpoTab,
                    tab = tab,
                    onTabSelected = onTabSelected,
                )
            }
        },
    )
}
