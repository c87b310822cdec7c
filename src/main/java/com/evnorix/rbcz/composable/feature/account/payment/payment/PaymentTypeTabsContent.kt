/*
 * Builds composable content for a non-scrollable segmented tab bar with one tab for each
 * PaymentTypeTab value, in enum order. Each tab is labelled with its title string resource and
 * reports clicks through onTabSelected.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The selected index is the position of tab in PaymentTypeTab.values(), so the third constant
 * gives index 2. A click changes nothing here: it only calls onTabSelected, so the caller must
 * pass the new tab back in.
 */
private fun paymentTypeTabsContent(
    tab: PaymentTypeTab,
    onTabSelected: (PaymentTypeTab) -> Unit,
): @Composable () -> Unit = {
    val background = Modifier.background(UnifiedDesignSystemTheme.colors.tabBarBackground())
    val tabs = PaymentTypeTab.values()
    val modifier = background
        .fillMaxWidth()
        .padding(bottom = UnifiedDesignSystemTheme.spaces.tabBarSpacing())
    val selectedIndex = tabs.indexOf(tab)

    SegmentedTabUDS(
        tabs = tabs.map { item ->
            TabUDS({ onTabSelected(item) }, stringResource(item.title))
        },
        scrollable = false,
        modifier = modifier,
        selectedTab = selectedIndex,
    )
}
