/*
 * Suspending action that starts a domestic payment through the nav controller. It combines the
 * stored BankAccountWithCurrency with the account nested in item.data, and that cast requires
 * SavingAccountWidgetData or throws ClassCastException.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentWithAccount
import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidgetData
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import kotlinx.coroutines.CoroutineScope

internal class SavingAccountPaymentAction(
    private val navController: NavHostController, // 导航控制器
    private val currency: BankAccountWithCurrency, // 银行账户
    private val item: DashboardItem, // 仪表盘项目
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        navigateToDomesticPaymentWithAccount(navController, currency, (item.data as SavingAccountWidgetData).account.account)
    }
}
