/*
 * Callback that asks the view model to switch the widget's account to the given currency code,
 * reading widgetData.account on each call.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData

internal class CurrencyChangeHandler (
    private val viewModel: DashboardViewModel,
    private val widgetData: CurrentAccountWidgetData
) : Function1<String, Unit> {

    override fun invoke(currencyCode: String) {
        viewModel.changeAccountCurrency(
            bankAccount = widgetData.account,
            currencyCode = currencyCode
        )
    }
}
