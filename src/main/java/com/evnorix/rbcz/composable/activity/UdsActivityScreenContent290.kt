/*
 * Shows the payment limit screen as one navigation destination, handing it the shared navigation
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.paymentlimits.PaymentLimitScreen

internal class UdsActivityScreenContent290(
    private val navController: RbNavHostController,
) {
    /**
     * The operator invoke lets the owner call an instance directly, as instance(scope, entry),
     * inside composition.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PaymentLimitScreen(navController)
    }
}
