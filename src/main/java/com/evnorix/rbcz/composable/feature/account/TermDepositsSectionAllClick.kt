/*
 * Click handler that puts plain term deposits into the dashboard holder as a
 * TermDepositMultiWidgetData and opens the all-products route; it differs from the dealings
 * variant only in the widget type it stores.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.termdeposits.TermDepositMultiWidgetData
import com.evnorix.rbcz.composable.feature.dashboard.DashboardScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.TermDeposit

internal class TermDepositsSectionAllClick(private val termDeposits: List<TermDeposit>, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        DashboardScreenData.widgetData = TermDepositMultiWidgetData(termDeposits)
        navController.navigate(NavigationScreen.AllProducts.route)
    }
}
