/*
 * Renders the splash screen as destination content, handing it the stored navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.login.splashScreen

internal class UdsActivityScreenLambda256(private val navController: RbNavHostController) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The scope and entry parameters are unused, so no back stack arguments reach the screen.
        splashScreen(navController = navController)
    }
}
