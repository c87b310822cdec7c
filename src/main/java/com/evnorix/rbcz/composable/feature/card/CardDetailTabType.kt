package com.evnorix.rbcz.composable.feature.card

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.SegmentedTabItem
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import cz.rb.app.smartphonebanking.R

/**
 * The tabs of the card detail. A debit card has no repayments tab.
 */
enum class CardDetailTabType(@StringRes override val title: Int) : SegmentedTabItem {
    Transactions(R.string.cards_detail_menu_transactions),
    Repayments(R.string.cards_detail_menu_repayments),
    Settings(R.string.cards_detail_menu_settings),
    Products(R.string.cards_detail_menu_products);

    companion object {
        fun tabsFor(isDebitCard: Boolean): List<CardDetailTabType> =
            if (isDebitCard) listOf(Transactions, Settings, Products) else entries
    }
}

/** The tab bar of the card detail; the selected tab is the caller's state. */
@Composable
fun CardDetailTabs(
    isDebitCard: Boolean,
    selectedTab: CardDetailTabType,
    onTabSelected: (CardDetailTabType) -> Unit,
) {
    val tabs = CardDetailTabType.tabsFor(isDebitCard)
    SegmentedTabUDS(
        tabs = tabs.map { tab -> TabUDS({ onTabSelected(tab) }, stringResource(tab.title)) },
        scrollable = false,
        modifier = Modifier.fillMaxWidth(),
        selectedTab = tabs.indexOf(selectedTab).coerceAtLeast(0),
    )
}
