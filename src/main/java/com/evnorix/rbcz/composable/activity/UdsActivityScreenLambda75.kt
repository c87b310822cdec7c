/*
 * Supplies a destination's composable content, which calls widgetsSettingsScreen with the captured
 * navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.settings.widgetsSettingsScreen

/**
 * The controller is captured when this is called, and the entry parameter goes unused.
 */
internal fun udsActivityScreenLambda75(
    navController: RbNavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    widgetsSettingsScreen(navController)
}
