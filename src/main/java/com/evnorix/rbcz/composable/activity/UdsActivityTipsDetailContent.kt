/*
 * Renders the tips detail screen as a navigation destination body, passing it the stored
 * controller and a dark-mode flag computed from the held state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.tips.TipsDetailScreen

internal class UdsActivityTipsDetailContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The flag is computed each time this composable runs, and the scope and entry go unused.
        TipsDetailScreen(navController, isDarkMode = isDarkMode(isDarkModeState))
    }
}
