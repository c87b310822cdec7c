/*
 * Composes the activation-blocked login screen as a navigation destination, forwarding the
 * controller and shared view model held at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.login.LoginActivationBlockedScreen

internal class UdsLoginActivityScreenLambda3 (private val navController: RbNavHostController, private val viewModel: UdsLoginActivityViewModel, private val isDarkMode: State<Boolean>) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The dark mode State is passed through isDarkMode first rather than handed to the screen
        // directly.
        LoginActivationBlockedScreen(navController, viewModel, isDarkMode(isDarkMode))
    }
}
