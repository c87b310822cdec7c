package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.SegmentedTab

@Composable
private fun StickyHeaderSection(
    fullAccess: Boolean,
    isProposal: Boolean,
    selectedTab: RstsDetailTabType,
    onTabSelected: (RstsDetailTabType) -> Unit,
) {
    // The tab set depends on access level and proposal state, so the tab count and scrolling vary
    // with them.
    val tabs = visibleTabs(fullAccess, isProposal)
    // The theme background behind the tabs keeps this header opaque.
    Box(
        modifier = Modifier.background(UnifiedDesignSystemTheme.colors.background),
    ) {
        // Scrolling is switched on only when four or more tabs are visible; with fewer,
        // isScrollable is false.
        SegmentedTab(
            tabs = tabs,
            selectedTab = selectedTab,
            bottomPadding = UnifiedDesignSystemTheme.spacing.bottom,
            isScrollable = tabs.size >= 4,
            tabTitle = { stringResource(it.title) },
            onTabSelected = onTabSelected,
        )
    }
}
