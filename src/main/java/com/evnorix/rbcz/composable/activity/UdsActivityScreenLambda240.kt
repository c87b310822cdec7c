/*
 * Shows the application screen as a navigation destination, giving it the controller captured at
 * construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.applications.ApplicationScreen

internal class UdsActivityScreenLambda240(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scope and entry are unused, so no route arguments reach it.
        ApplicationScreen(navController = navController)
    }
}
