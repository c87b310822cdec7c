/*
 * Renders one row of a paged payment list as a lambda for lazy-list items. For each index it reads
 * the paging entry and draws it with PaymentItem, passing on the shared callback, style and group
 * states. It works out divider placement from the row's position and the header settings.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.compose.LazyPagingItems

class PaymentListItemSlot(
    private val items: LazyPagingItems<PaymentListItem>,
    private val canShowHeader: Boolean,
    private val headerText: String?,
    private val onSearch: (() -> Unit)?,
    private val callback: PaymentItemCallback,
    private val style: PaymentListItemStyle,
    private val groupStates: SnapshotStateList<*>
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // A null entry draws nothing for that row.
        items[index]?.let {
            // The top divider shows only on row 0, and only when no header is drawn or the header
            // has neither text nor search. With itemCount 5, only index 4 gets the bottom divider.
            PaymentItem(
                item = it,
                callback = callback,
                style = style,
                groupStates = groupStates,
                canShowSeparator = true,
                canShowTopDivider = index == 0 && (!canShowHeader || (headerText == null && onSearch == null)),
                canShowBottomDivider = index + 1 == items.itemCount
            )
        }
    }

}
