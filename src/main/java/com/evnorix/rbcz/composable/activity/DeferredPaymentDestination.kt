/*
 * Wraps DeferredPaymentScreen as a callable navigation destination that passes along the
 * navController it was built with.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.deferred.DeferredPaymentScreen

class DeferredPaymentDestination(private val navController: RbNavHostController) {
    /**
     * Each composition renders DeferredPaymentScreen with that same stored navController.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        DeferredPaymentScreen(navController)
}
