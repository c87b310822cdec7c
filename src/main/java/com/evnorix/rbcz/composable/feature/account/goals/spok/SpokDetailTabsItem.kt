/*
 * Holds the current tab and a selection callback, and renders them as StickyHeaderSection inside a
 * lazy list item.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class SpokDetailTabsItem(
    private val selectedTab: SpokDetailTabType,
    private val onTabSelected: (SpokDetailTabType) -> Unit
) {
    @Composable
    fun LazyItemScope.showDetailTabs() {
        StickyHeaderSection(selectedTab, onTabSelected)
    }
}
