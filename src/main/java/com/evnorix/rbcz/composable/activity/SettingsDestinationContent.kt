package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.settings.SettingsScreen

/**
 * Binds SettingsScreen to the given controller; operator invoke lets callers use an instance like
 * a function.
 */
internal class SettingsDestinationContent(
    private val navController: RbNavHostController,
) {
    // Scope and entry are unused; the screen's other parameters keep their defaults.
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SettingsScreen(navController = navController)
    }
}
