/*
 * Renders the standing-order destination through an AnimatedContentScope invoke operator, so
 * navigation content can call an instance like a composable lambda that receives the navigation
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.standingorder.StandingOrderScreen

internal class StandingOrderNavContent(
    private val navController: RbNavHostController,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(
        navBackStackEntry: NavBackStackEntry,
    ) {
        StandingOrderScreen(navController)
    }

}
