/*
 * Renders SpokDetailScreen through a composable invoke operator, passing the navigation controller
 * and a dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokDetailScreen

internal class SpokDetailDestination(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The flag is computed from the held State on each invocation, not fixed when this object
        // is constructed.
        SpokDetailScreen(navController, isDarkMode(isDarkModeState))
    }
}
