/*
 * Wraps the replacement card request certification screen as a destination body: the constructor
 * fixes the shared nav controller and dark-mode state, and each invocation composes the screen
 * with them.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.tracking.replacement.ReplacementCardRequestCertificationScreen

/** Navigation destination content for the replacement card request certification screen. */
internal class UdsActivityScreenContent188(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // isDarkMode runs inside invoke, so the flag is taken from the state on each composition.
        ReplacementCardRequestCertificationScreen(
            navController = navController,
            isDarkMode = isDarkMode(isDarkModeDelegate),
        )
    }
}
