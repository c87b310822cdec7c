/*
 * Navigation destination that stores the current debug log choice in the shared developer screen
 * state, then draws the developer logger screen with this navigation controller.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.evnorix.rbcz.util.DebugLog

class CurrentLogDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Select the current log file before showing the log reader
        DeveloperScreenData.devLogFiles = DebugLog.DevLogFiles.Current
        // The choice is written again on every recomposition, so it replaces any value the
        // previous-log destination left in the same shared field.
        DeveloperLoggerScreen(navController)
    }
}
