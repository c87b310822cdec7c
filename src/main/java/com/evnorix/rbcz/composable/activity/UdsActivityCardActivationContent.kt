/*
 * Lets an instance be invoked like a composable lambda that takes an animation scope and a back
 * stack entry, handing its held navigation controller and the current dark mode flag to the
 * certification screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.CardActivationCertificationScreen

// Navigation destination content showing the card activation certification screen.
internal class UdsActivityCardActivationContent(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The State value is read during composition, so a change in dark mode recomposes the
        // screen with the new flag.
        CardActivationCertificationScreen(
            navController = navController,
            isDarkMode = darkModeState.value
        )
    }
}
