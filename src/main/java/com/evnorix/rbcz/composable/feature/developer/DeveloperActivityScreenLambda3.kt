/*
 * Renders one navigation destination: invoke is a composable body that draws
 * DeveloperHttpDetailScreen with the captured NavHostController.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Navigation destination content that shows the HTTP detail screen.
internal class DeveloperActivityScreenLambda3(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scope and entry go unused, so no route arguments or transition state reach the screen.
        DeveloperHttpDetailScreen(navController)
    }
}
