package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.fpo.FpoPaymentSummaryScreen

/**
 * Binds FpoPaymentSummaryScreen to the controller passed in; operator invoke lets callers call an
 * instance like a function.
 */
internal class FpoPaymentSummaryDestinationContent(
    private val navController: RbNavHostController,
) {
    // Scope and entry are unused; the screen's other parameters keep their defaults.
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        FpoPaymentSummaryScreen(controller = navController)
    }
}
