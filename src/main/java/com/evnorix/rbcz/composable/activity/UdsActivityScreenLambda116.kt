/*
 * Renders AccountDetailScreen as an animated navigation destination, passing on the navigation
 * controller, the activity's view model and the dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.AccountDetailScreen

@Composable
internal fun AnimatedContentScope.UdsActivityScreenLambda116(navController: RbNavHostController, viewModel: UdsActivityViewModel, isDarkMode: State<Boolean>, entry: NavBackStackEntry) {
    // isDarkMode goes on as a State object rather than its value, so the detail screen reads it
    // itself and recomposes when it changes.
    AccountDetailScreen(navController, viewModel, isDarkMode)
}
