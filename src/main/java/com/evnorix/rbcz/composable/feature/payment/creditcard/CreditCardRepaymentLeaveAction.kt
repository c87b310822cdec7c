/*
 * Leaves the repayment form for the summary screen: the supplied preparation callback runs first,
 * then navigation goes to the summary route.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

class CreditCardRepaymentLeaveAction(
    private val prepareToLeaveScreen: () -> Unit,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        prepareToLeaveScreen()
        navController.navigate(NavigationScreen.CreditCardRepaymentSummary.route)
    }
}
