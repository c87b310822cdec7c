/*
 * Wraps DeferredPaymentPdfScreen as a navigation destination that renders it with the held
 * navigation controller when invoked inside an animated content scope.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.loan.deferredpayment.DeferredPaymentPdfScreen

class DeferredPaymentPdfDestination(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry
    ) {
        // Only the controller is passed to the screen.
        DeferredPaymentPdfScreen(navController = navController)
    }
}
