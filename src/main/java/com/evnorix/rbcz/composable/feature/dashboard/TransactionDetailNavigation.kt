/*
 * Callback that opens transaction detail for the tapped transaction and passes the widget's
 * account with it; widgetData.account is read at each call rather than captured when the callback
 * is constructed.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.navigateToTransactionDetail
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData
import com.evnorix.rbcz.data.mch.model.Transaction

internal class TransactionDetailNavigation(
    private val navController: NavHostController,
    private val widgetData: CurrentAccountWidgetData
) : Function1<Transaction, Unit> {
    override fun invoke(transaction: Transaction) {
        navigateToTransactionDetail(navController, widgetData.account, transaction)
    }
}
