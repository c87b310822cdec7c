/*
 * Wraps the deferred-payment detail screen as a callable navigation route that hands the screen
 * the navigation controller it was built with.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.loan.deferredpayment.DeferredPaymentDetailScreen

internal class UdsActivityDeferredPaymentRoute(
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DeferredPaymentDetailScreen(
            navController
        )
    }
}
