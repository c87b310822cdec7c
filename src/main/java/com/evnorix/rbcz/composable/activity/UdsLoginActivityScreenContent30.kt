/*
 * Renders the RbKey screen with the nav controller and dark-mode state given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbkey.RbKeyScreen

class UdsLoginActivityScreenContent30 constructor(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // isDarkMode runs on every invocation, so the flag is taken from the state at that moment,
        // not at construction.
        RbKeyScreen(navController = navController, isDarkMode = isDarkMode(darkModeState))
    }
}
