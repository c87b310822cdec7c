/*
 * Supplies a navigation destination's composable content, which renders the preferred context
 * settings screen with the given controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.preferredcontext.PreferredContextSettingsScreen

/**
 * The back stack entry passed to the lambda is ignored.
 */
internal fun udsActivityScreenLambda74(
    navController: RbNavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PreferredContextSettingsScreen(navController)
}
