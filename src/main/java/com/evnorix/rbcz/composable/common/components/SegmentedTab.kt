package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS

/**
 * The segmented tab bar of the detail screens, built from their tab enums: one tab per item of
 * [tabs], in order, with [selectedTab] selected. A click reports the clicked item.
 */
@Composable
fun <T : SegmentedTabItem> SegmentedTab(
    tabs: Array<T>,
    selectedTab: T,
    onTabSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    bottomPadding: Dp = 0.dp,
    tabTitle: @Composable (T) -> String = { stringResource(it.title) },
) {
    SegmentedTabUDS(
        tabs = tabs.map { tab -> TabUDS({ onTabSelected(tab) }, tabTitle(tab)) },
        scrollable = isScrollable,
        modifier = modifier.padding(bottom = bottomPadding),
        selectedTab = tabs.indexOf(selectedTab),
    )
}
