/*
 * Wraps EsgOverviewScreen in a class with a destination-style invoke call, so a navigation graph
 * can render the screen with the stored controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.esg.EsgOverviewScreen

/**
 * @property navController controller for [EsgOverviewScreen].
 */
internal class EsgOverviewComposable(
    private val navController: RbNavHostController,
) {
    /**
     * The scope and entry parameters fit the destination signature; only the constructor's
     * controller reaches the screen.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) =
        EsgOverviewScreen(
            navController = navController,
        )
}
