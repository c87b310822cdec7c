/*
 * Renders the deeplink loading screen as destination content, passing along the stored navigation
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkLoadingScreen

internal class UdsActivityScreenLambda257(private val navController: RbNavHostController) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The scope and entry parameters are ignored, so the controller is the only input this
        // screen gets.
        DeeplinkLoadingScreen(controller = navController)
    }
}
