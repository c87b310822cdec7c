/*
 * Renders ApplicationScreen as a navigation destination, passing it the controller given at
 * construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.applications.ApplicationScreen

internal class UdsLoginActivityScreenLambda52(private val navController: RbNavHostController) {

    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and entry go unused, so the screen receives only the controller.
        ApplicationScreen(navController)
    }
}
