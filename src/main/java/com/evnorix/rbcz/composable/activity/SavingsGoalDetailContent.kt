/*
 * Composes the savings goal detail screen with the held navigation controller and a dark-mode flag
 * computed from shared state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalDetailScreen

internal class SavingsGoalDetailContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // isDarkMode is called during composition rather than at construction, so the flag is
        // recomputed each time this composes.
        SavingsGoalDetailScreen(navController, isDarkMode(isDarkModeState))
    }
}
