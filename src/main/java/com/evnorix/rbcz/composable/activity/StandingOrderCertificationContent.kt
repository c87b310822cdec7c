/*
 * Adapts the standing order certification screen into a composable that is invoked with an
 * animation scope and a back-stack entry, and hands the screen the navigation controller, the
 * activity view model and a dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.standingorder.StandingOrderCertificationScreen

internal class StandingOrderCertificationContent(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel,
    private val isDarkModeState: State<Boolean>,
) {
    /**
     * The scope and the entry go unused, and the view model is passed on as given, so the screen
     * works on the same instance this class holds.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        StandingOrderCertificationScreen(
            navController = navController,
            udsActivityViewModel = viewModel,
            isDarkMode = isDarkMode(isDarkModeState),
        )
    }
}
