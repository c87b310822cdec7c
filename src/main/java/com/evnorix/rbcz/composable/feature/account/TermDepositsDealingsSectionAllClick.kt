/*
 * Click handler that puts the term deposit dealings into the shared dashboard holder as a
 * TermDepositDealingMultiWidgetData, then opens the all-products route.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.termdeposits.TermDepositDealingMultiWidgetData
import com.evnorix.rbcz.composable.feature.dashboard.DashboardScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.TermDeposit

internal class TermDepositsDealingsSectionAllClick(private val termDeposits: List<TermDeposit>, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Set before navigating so the all-products route opens with this list already stored.
        DashboardScreenData.widgetData = TermDepositDealingMultiWidgetData(termDeposits)
        navController.navigate(NavigationScreen.AllProducts.route)
    }
}
