/*
 * Renders the AML detail screen as a navigation destination, passing it the navigation controller
 * and a dark-mode flag taken from the dark-mode state it was constructed with.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.amlform.AmlDetailScreen

internal class UdsActivityScreenContent324(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The flag is read inside the composable call, so it is taken from the state again
        // whenever this content recomposes.
        val isDarkMode = isDarkModeState.isDarkMode()
        AmlDetailScreen(navController, isDarkMode)
    }
}
