/*
 * Composable destination body that shows EppSummaryScreen, handing it the stored navigation
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.epp.EppSummaryScreen

internal class UdsActivityScreenLambda191(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and entry arguments go unused; only the controller reaches the screen.
        EppSummaryScreen(controller = navController)
    }
}
