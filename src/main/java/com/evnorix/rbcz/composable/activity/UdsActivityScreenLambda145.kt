/*
 * Supplies the standing-order cancel certification screen as a composable navigation destination
 * body, given the held controller and a dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.standingorder.StandingOrderCancelCertificationScreen

internal class UdsActivityScreenLambda145(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // isDarkMode is handed the held State object at each composition rather than a value fixed
        // at construction; scope and entry go unused.
        StandingOrderCancelCertificationScreen(navController, isDarkMode(isDarkModeDelegate))
    }
}
