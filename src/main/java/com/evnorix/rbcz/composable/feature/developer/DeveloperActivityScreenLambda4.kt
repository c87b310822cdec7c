/*
 * Renders one navigation destination: invoke is a composable body that draws
 * DeveloperDeviceInfoScreen with the captured NavHostController.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Navigation destination content that shows the device info screen.
internal class DeveloperActivityScreenLambda4(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scope and entry are ignored, so the screen gets only the controller and no route
        // arguments.
        DeveloperDeviceInfoScreen(navController)
    }
}
