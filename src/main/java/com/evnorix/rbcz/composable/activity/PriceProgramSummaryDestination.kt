/*
 * Renders the price program summary screen as a callable destination, handing it only the held
 * navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.priceprogram.PriceProgramSummaryScreen

internal class PriceProgramSummaryDestination(
    private val navController: RbNavHostController
) {

    /**
     * The parameter shape matches a navigation-compose route's content lambda, so an instance can
     * serve as one.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        PriceProgramSummaryScreen(
            navController = navController,
        )
    }
}
