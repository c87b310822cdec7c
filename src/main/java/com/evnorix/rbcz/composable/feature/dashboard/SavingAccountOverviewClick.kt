/*
 * Click handler that opens the account detail screen on the Overview tab. The account comes from
 * item.data, which must be a SavingAccountWidgetData or the cast throws ClassCastException.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.AccountDetailTabType
import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidgetData

internal class SavingAccountOverviewClick(
    private val navController: NavHostController, // 导航控制器
    private val item: DashboardItem,
) : () -> Unit {

    override fun invoke() {
        navigateToAccountDetail(navController, (item.data as SavingAccountWidgetData).account, AccountDetailTabType.Overview)
    }
}
