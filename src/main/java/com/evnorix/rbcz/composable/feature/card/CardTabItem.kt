/*
 * Renders the card detail tab row as a lazy list item. The tabs get isDebitCard true only when the
 * card is a DebitCard. The caller keeps the selected tab, and taps are reported back through
 * onTabSelected.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.DebitCard

internal class CardTabItem(
    private val card: Card,
    private val selectedTab: CardDetailTabType,
    private val onTabSelected: (CardDetailTabType) -> Unit
) {

    @Composable
    fun LazyItemScope.cardTabItem() {
        val isDebitCard = card is DebitCard
        CardDetailTabs(
            isDebitCard = isDebitCard,
            selectedTab = selectedTab,
            onTabSelected = onTabSelected
        )
    }
}
