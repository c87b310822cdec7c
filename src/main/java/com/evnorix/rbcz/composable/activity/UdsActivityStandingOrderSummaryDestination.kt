/*
 * Exposes the standing order summary screen as a callable navigation destination that gives the
 * screen the navigation controller supplied at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.payment.standingorder.StandingOrderSummaryScreen

/** Navigation destination content that shows the standing order summary screen. */
internal class UdsActivityStandingOrderSummaryDestination(
    private val navController: RbNavHostController
) {

    /**
     * As an operator invoke, an instance can be called directly like a composable function.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        StandingOrderSummaryScreen(navController)
    }

}
