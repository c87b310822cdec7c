/*
 * Starts a domestic payment from the dashboard. The payment's currency comes from the given source
 * account, and the bank account comes from a current-account widget item.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentWithAccount
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

internal fun navigateToDomesticPaymentFromCurrentAccount(
    navController: NavHostController,
    sourceAccount: BankAccountWithCurrency,
    item: DashboardItem
) {
    (item.data as CurrentAccountWidgetData).account.account.let { targetAccount ->
        navigateToDomesticPaymentWithAccount(
            controller = navController,
            currency = sourceAccount,
            bankAccount = targetAccount
        )
    }
}
