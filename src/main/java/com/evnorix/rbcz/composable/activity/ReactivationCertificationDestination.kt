/*
 * Wraps the reactivation certification screen as composable content taking an animation scope and
 * a back stack entry, so navigation can host it with the stored controller and dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationCertificationScreen

internal class ReactivationCertificationDestination(
        private val navController: RbNavHostController,
        private val isDarkModeState: State<Boolean>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override operator fun invoke(
            scope: AnimatedContentScope,
            entry: NavBackStackEntry
    ) {
        // Scope and entry go unused, so the screen receives no route arguments or transition scope
        // from navigation.
        ReactivationCertificationScreen(navController, isDarkMode(isDarkModeState))
    }
}
