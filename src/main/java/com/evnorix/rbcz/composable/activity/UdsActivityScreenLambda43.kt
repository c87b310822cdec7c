/*
 * Holds one navigation controller and, when invoked as a destination's content, renders the
 * repayment screen with it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.creditcard.CreditCardRepaymentScreen

// Navigation destination content that shows the credit card repayment screen.
internal class UdsActivityScreenLambda43(
    private val navController: RbNavHostController
) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        // The scope and back stack entry go unused, so the screen receives no route arguments,
        // only the stored controller.
        CreditCardRepaymentScreen(navController)
    }
}
