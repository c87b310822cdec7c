/*
 * Shows the card block certification screen for a navigation destination, handing it the shared
 * nav controller and the current dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.CardBlockCertificationScreen

internal class UdsScreenContent159(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    /**
     * Reading through the State delegate makes Compose track the value, so the screen recomposes
     * when dark mode changes.
     */
    private val isDarkMode by isDarkModeDelegate

    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        CardBlockCertificationScreen(
            navController = navController,
            isDarkMode = isDarkMode
        )
    }
}
