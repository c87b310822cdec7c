/*
 * Wraps the repeat-new-PIN step as a composable callable that renders SpinChangeRepeatNewPinScreen
 * with the navigation controller and a dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.pin.SpinChangeRepeatNewPinScreen

internal class ChangePinRepeatNewPinEntry(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The held State goes to isDarkMode on each invocation rather than at construction, and
        // that result is what the screen receives.
        SpinChangeRepeatNewPinScreen(navController, isDarkMode(isDarkModeState))
    }
}
