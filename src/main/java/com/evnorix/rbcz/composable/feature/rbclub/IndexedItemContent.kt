/*
 * Renders the promotional offer at an index of a lazy list and passes its clicks to the given
 * callback.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class IndexedItemContent(
    private val items: List<Any?>,
    private val activeItems: List<Any?>,
    private val onItemClicked: (RbClubDataItem.PromotionalItem) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as RbClubDataItem.PromotionalItem
        // The index is checked against activeItems, not items: with three active items, only index
        // 2 is last.
        val last = index == activeItems.lastIndex
        PromotionalOfferItem(
            item = item, isLast = last, onItemClicked = onItemClicked
        )
    }
}
