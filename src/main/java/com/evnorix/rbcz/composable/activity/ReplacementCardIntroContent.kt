/*
 * Hosts the replacement card intro step as a navigation destination that holds the controller and
 * a shared dark-mode state, passing both to the intro screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.tracking.replacement.ReplacementCardRequestIntroScreen

/**
 * Renders the replacement card request intro screen.
 */
internal class ReplacementCardIntroContent(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The dark-mode flag is derived from the injected state during composition, so the intro
        // screen receives that derived flag rather than the state holder itself.
        val isDarkMode = isDarkMode(darkModeState)
        ReplacementCardRequestIntroScreen(navController = navController, isDarkMode = isDarkMode)
    }
}
