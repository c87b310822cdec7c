/*
 * Keeps one RbNavHostController and passes it to RstsStandingOrderScreen each time invoke is
 * composed, so that screen navigates through the controller this destination was built with.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.rsts.standingorder.RstsStandingOrderScreen

/**
 * Navigationsziel, das [RstsStandingOrderScreen] mit dem übergebenen [RbNavHostController] anzeigt.
 */
class UdsActivityScreenLambda64(private val navController: RbNavHostController) {

    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only the controller is forwarded; the scope and entry are not passed on to the screen.
        RstsStandingOrderScreen(navController = navController)
    }
}
