/*
 * Function object that stores its loan in LoanDetailScreenData, then navigates straight to the
 * LoanRepaymentPlan route through navController rather than the navigateTo helper.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Loan

internal class LoanRepaymentPlanAction(
    private val loan: Loan,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        LoanDetailScreenData.loan = loan
        navController.navigate(NavigationScreen.LoanRepaymentPlan.route)
    }
}
