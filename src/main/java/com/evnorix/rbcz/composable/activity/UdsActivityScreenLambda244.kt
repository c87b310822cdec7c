/*
 * Supplies one navigation destination's content: invoking it renders CustomCategorySettingsScreen
 * with the navController given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.pfm.CustomCategorySettingsScreen

/** Navigation destination content that shows the custom category settings screen. */
private class UdsActivityScreenLambda244(private val navController: RbNavHostController) {
    /**
     * Neither the animation scope nor the back stack entry is read, so the screen gets only the
     * controller.
     */
    @Composable
    operator fun invoke(
        uds: AnimatedContentScope,
        it: NavBackStackEntry,
    ) = CustomCategorySettingsScreen(navController)
}
