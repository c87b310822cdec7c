/*
 * Navigation destination that stores the previous debug log choice in shared developer screen
 * state, then draws the same logger screen as the current-log destination.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.evnorix.rbcz.util.DebugLog

class PreviousLogDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Select the previous log file before showing the log reader
        DeveloperScreenData.devLogFiles = DebugLog.DevLogFiles.Previous
        // Both destinations write one shared field, so the log shown follows whichever destination
        // last composed, not the route that was first opened.
        DeveloperLoggerScreen(navController)
    }
}
