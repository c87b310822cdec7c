/*
 * Wraps each credit card and its optional banner in a credit card widget, and hands each widget to
 * the view model to be placed under the credit card dashboard category.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.widget.CreditCardWidgetData
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.DashboardSettings

internal class AddCreditCardWidgets(
    private val cards: Map<CreditCard, BannerItem?>,
    private val model: DashboardViewModel
)
{
    suspend fun invokeSuspend()
    {
        // Cards are placed one at a time in the map's iteration order, and a null banner is passed
        // into the widget unchanged.
        cards.forEach { (cc, item) ->
            val widget = CreditCardWidgetData(card = cc, banner = item)
            model.placeDashboardItem(
                category = DashboardSettings.ItemCategory.CREDIT_CARD,
                data = DashboardItem.CreditCardDashboardItem(widget)
            )
        }
    }
}
