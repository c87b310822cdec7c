package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbclub.RbClubIntroScreen

// Navigation destination content that shows the RB Club intro screen in the current theme.
internal class UdsActivityScreenLambda235(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) {
    /**
     * Scope and back-stack entry are unused; the intro takes no route arguments.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The theme is looked up from the shared state on each composition, not fixed at
        // construction.
        RbClubIntroScreen(navController = navController, isDarkModeState = isDarkModeDelegate)
    }
}
