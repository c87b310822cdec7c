/*
 * Turns the offer data for the selected tab into lazy-list entries, and is handed to a lazy list
 * builder as a function over its scope. The Active tab lists the active offers in a flat run. Any
 * other tab lists, for each header, one header entry followed by that header's offers. An empty
 * source produces a single no-offers entry instead.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyListScope

/**
 * List of top offers: active offers, or claimed offers grouped under their headers, depending on the selected tab.
 */
internal class RbClubTopOffersListContent(
    private val selectedTab: OffersTabType,
    private val activeItems: List<RbClubDataItem.PromotionalItem>,
    private val claimedItems: Map<RbClubDataItem.HeaderItem, List<RbClubDataItem.PromotionalItem>>,
    private val darkMode: Boolean,
    private val onItemClicked: (RbClubDataItem.PromotionalItem) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (selectedTab) {
            OffersTabType.Active -> {
                // On an empty list, one no-offers entry is the only row added, so the list never
                // renders blank.
                if (activeItems.isEmpty()) {
                    scope.item { RbClubTopOffersNoOffersItem(darkMode).NoOffersItem(this) }
                } else {
                    scope.items(
                        activeItems.size
                    ) {
                        val item = activeItems[it]
                        // With three items, only index 2 gets isLast = true, so the last card can
                        // be drawn differently.
                        val isLast = it == activeItems.lastIndex
                        PromotionalOfferItem(item, isLast, onItemClicked)
                    }
                }
            }

            else -> {
                // Every tab other than Active reaches this branch and reads the claimed offers.
                if (claimedItems.isEmpty()) {
                    scope.item { NoOffersItem(darkMode) }
                } else {
                    // Groups are emitted in the map's iteration order. isLast is computed per
                    // group, so the last offer under each header is flagged, not only the final
                    // row.
                    claimedItems.forEach { (header, items) ->
                        scope.item { with(HeaderItemRenderer(header)) { renderHeaderItem() } }
                        scope.items(
                            items.size
                        ) {
                            val item = items[it]
                            val isLast = it == items.lastIndex
                            PromotionalOfferItem(item, isLast, onItemClicked)
                        }
                    }
                }
            }
        }
    }
}
