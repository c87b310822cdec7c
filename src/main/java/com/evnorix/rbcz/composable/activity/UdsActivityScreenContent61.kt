/*
 * Adapts the deferred payment summary screen to a callable destination content object that holds
 * the navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.deferred.DeferredPaymentSummaryScreen

// Navigation destination content showing the deferred payment summary.
internal class UdsActivityScreenContent61(
    private val navController: RbNavHostController
) {

    /**
     * The animation scope and back stack entry are accepted but unused; only the stored controller
     * reaches the screen.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        DeferredPaymentSummaryScreen(navController)
    }
}
