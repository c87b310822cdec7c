/*
 * Click handler that casts item.data to SavingAccountWidgetData, throwing ClassCastException for
 * any other type. It then opens that account's detail screen on the Goals tab through the stored
 * NavHostController.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.AccountDetailTabType
import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidgetData

internal class SavingAccountGoalsClick(
    private val navController: NavHostController, // 导航控制器
    private val item: DashboardItem,
) : () -> Unit {

    override fun invoke() {
        // 打开账户详情的目标页
        navigateToAccountDetail(navController, (item.data as SavingAccountWidgetData).account, AccountDetailTabType.Goals)
    }
}
