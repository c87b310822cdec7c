/*
 * Adapts the savings-goal delete certification screen into a composable that is invoked with an
 * animation scope and a back-stack entry, and hands the screen the navigation controller and a
 * dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalDeleteCertificationScreen

internal class SavingsGoalDeleteCertificationContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    /**
     * Neither the scope nor the entry is read; the flag is worked out by passing the held state to
     * isDarkMode each time this runs.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SavingsGoalDeleteCertificationScreen(
            controller = navController,
            isDarkMode = isDarkMode(isDarkModeState),
        )
    }
}
