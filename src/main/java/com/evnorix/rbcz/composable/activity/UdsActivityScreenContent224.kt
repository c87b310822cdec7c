/*
 * Draws RbClubScreen as a navigation destination, giving it the controller and the current
 * dark-mode flag from shared Compose state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.rbclub.RbClubScreen

internal class UdsActivityScreenContent224(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading the state here subscribes this composable, so a changed flag recomposes
        // RbClubScreen with the new value.
        val isDarkMode by isDarkModeDelegate
        RbClubScreen(navController, isDarkMode)
    }
}
