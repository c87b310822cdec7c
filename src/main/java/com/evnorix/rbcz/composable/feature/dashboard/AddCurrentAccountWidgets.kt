/*
 * Builds a current account widget for each account from its banner and any transactions for it,
 * and places each widget through the view model under the current account category.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.data.mch.model.Transaction

internal class AddCurrentAccountWidgets(
    private val accounts: Map<BankAccountWithCurrency, BannerItem>,
    private val transactions: Map<BankAccountWithCurrency, List<Transaction>>?,
    private val model: DashboardViewModel
)
{
    suspend fun invokeSuspend()
    {
        // Unlike the card classes, every account here has a non-null banner, and the widget is
        // built by the view model rather than constructed directly.
        accounts.forEach { (account, item) ->
            val currentTransactions = transactions?.get(account)
            val widget: CurrentAccountWidgetData = model.buildCurrentAccountWidget(account, item, currentTransactions)
            model.placeDashboardItem(
                category = DashboardSettings.ItemCategory.CURRENT_ACCOUNT,
                data = DashboardItem.CurrentAccountDashboardItem(widget)
            )
        }
    }
}
