/*
 * Wraps SettingsScreen as a callable navigation destination that passes along the navController it
 * was built with.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.settings.SettingsScreen

class SettingsDestination(private val navController: RbNavHostController) {
    /**
     * Each composition renders SettingsScreen with that same stored navController.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        SettingsScreen(navController)
}
