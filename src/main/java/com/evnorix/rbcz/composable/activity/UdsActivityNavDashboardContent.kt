/*
 * Invoking this object as a composable shows DashboardScreen with the navigation controller, view
 * model and dark-mode state given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.dashboard.DashboardScreen

internal class UdsActivityNavDashboardContent(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        DashboardScreen(navController, viewModel, isDarkModeDelegate)
    }
}
