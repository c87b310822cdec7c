/*
 * Bridges the ZEK settings screen into navigation: the nav host calls invoke, which renders
 * ZekScreen with the stored controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.settings.ZekScreen

/** Navigation destination content that shows the ZEK settings screen. */
class ZekScreenContent(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Every call hands the screen the same controller instance this object holds.
        ZekScreen(
            navController = navController,
        )
    }
}
