/*
 * Keeps a navigation controller and, when called as destination content, draws the repayment
 * summary screen using only that controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.creditcard.CreditCardRepaymentSummaryScreen

// Navigation destination content that shows the credit card repayment summary screen.
internal class UdsActivityScreenLambda44(
    private val navController: RbNavHostController
) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        // Both parameters are ignored, so the entry's arguments never reach the summary screen.
        CreditCardRepaymentSummaryScreen(navController)
    }
}
