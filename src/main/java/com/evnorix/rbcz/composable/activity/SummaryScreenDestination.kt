/*
 * Adapts the exchange-form summary screen into a navigation destination whose composable
 * invocation renders it with the controller given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeFormSummaryScreen

internal class SummaryScreenDestination(private val navController: RbNavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The summary screen receives only the navigation controller, with no view model or theme
        // flag.
        RbExchangeFormSummaryScreen(navController = navController)
    }
}
