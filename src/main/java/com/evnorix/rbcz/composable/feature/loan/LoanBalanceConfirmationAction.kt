/*
 * Function object that stores its loan in LoanDetailScreenData, then opens
 * LoanBalanceConfirmation.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Loan

internal class LoanBalanceConfirmationAction(
    private val loan: Loan,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // LoanBalanceConfirmationViewModel requires this to be non-null when constructed, so it is
        // set before navigating.
        LoanDetailScreenData.loan = loan
        navigateTo(navController, NavigationScreen.LoanBalanceConfirmation)
    }
}
