/*
 * Wraps the biometry settings screen as a composable navigation destination that callers invoke
 * like a function.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.biometry.BiometrySettingsScreen

class BiometrySettingsContent(
    private val navController: RbNavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Forwards only the stored controller; scope and entry go unused.
        BiometrySettingsScreen(navController)
    }
}
