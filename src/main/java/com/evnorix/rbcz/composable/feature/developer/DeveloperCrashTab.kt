/*
 * Opens the developer logger screen for crash logs: it sets the shared
 * DeveloperScreenData.devLogFiles to Crash, then composes DeveloperLoggerScreen.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.evnorix.rbcz.util.DebugLog

class DeveloperCrashTab(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The Logcat tab writes this same shared field, so whichever tab composed last decides its
        // value.
        DeveloperScreenData.devLogFiles = DebugLog.DevLogFiles.Crash
        DeveloperLoggerScreen(navController = navController)
    }
}
