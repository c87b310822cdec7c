/*
 * Shows the payment-to-mobile summary screen as a navigation destination, handing it only the
 * navigation controller given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.tomobile.PaymentToMobileSummaryScreen

internal class UdsActivityScreenNavContent57 (
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Unlike the payment-to-mobile destination, this one passes no dark-mode flag.
        PaymentToMobileSummaryScreen(
            navController = navController
        )
    }
}
