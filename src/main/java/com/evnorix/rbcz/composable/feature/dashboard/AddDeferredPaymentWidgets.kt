/*
 * Wraps each deferred payment and its optional banner in a deferred payment widget, and asks the
 * view model to place each one under the deferred payment dashboard category.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.api.model.DeferredPayment
import com.evnorix.rbcz.composable.feature.widget.DeferredPaymentWidgetData
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.DashboardSettings

internal class AddDeferredPaymentWidgets(
    private val deferredPayments: Map<DeferredPayment, BannerItem?>,
    private val model: DashboardViewModel
)
{
    suspend fun invokeSuspend()
    {
        // Payments are placed one at a time in the map's iteration order, and a payment without a
        // banner gets a null banner in its widget.
        deferredPayments.forEach { (payment, item) ->
            val widget = DeferredPaymentWidgetData(payment = payment, banner = item)
            model.placeDashboardItem(
                category = DashboardSettings.ItemCategory.DEFERRED_PAYMENT,
                data = DashboardItem.DeferredPaymentDashboardItem(widget)
            )
        }
    }
}
