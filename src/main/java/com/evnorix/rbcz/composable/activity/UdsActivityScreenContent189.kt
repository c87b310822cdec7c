/*
 * Binds the EPP intro screen to a destination, holding the nav controller and dark-mode state for
 * each composition.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.epp.EppIntroScreen

/** Navigation destination content for the EPP intro screen. */
internal class UdsActivityScreenContent189(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {

    /**
     * As an operator invoke, an instance is called like a lambda taking the animation scope and
     * back stack entry.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        EppIntroScreen(
            navController = navController,
            isDarkMode = isDarkMode(isDarkModeDelegate),
        )
    }
}
