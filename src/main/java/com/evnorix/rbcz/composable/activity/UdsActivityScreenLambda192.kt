/*
 * Composable destination body that shows EppCertificationScreen with the stored navigation
 * controller and a dark-mode flag taken from the held Boolean state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.epp.EppCertificationScreen

internal class UdsActivityScreenLambda192(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scope and entry go unused; the flag is computed each time this runs, so it reflects the
        // state at that call.
        EppCertificationScreen(navController = navController, isDarkMode = this.isDarkModeState.isDarkMode())
    }
}
