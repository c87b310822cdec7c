/*
 * Wraps each debit card and its optional banner in a debit card widget, and hands each widget to
 * the view model to be placed under the debit card dashboard category.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.widget.DebitCardWidgetData
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.data.mch.model.DebitCard

internal class AddDebitCardWidgets(
    private val cards: Map<DebitCard, BannerItem?>,
    private val model: DashboardViewModel
)
{
    suspend fun invokeSuspend()
    {
        // Cards are placed one at a time in the map's iteration order, and a null banner is passed
        // into the widget unchanged.
        cards.forEach { (cc, item) ->
            val widget = DebitCardWidgetData(card = cc, banner = item)
            model.placeDashboardItem(
                category = DashboardSettings.ItemCategory.DEBIT_CARD,
                data = DashboardItem.DebitCardDashboardItem(widget)
            )
        }
    }
}
