/*
 * Wraps the reactivation identity success screen as composable content for a navigation
 * destination, handing it the controller, the login view model and the dark-mode state captured at
 * construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationIdentitySuccess

internal class ReactivationIdentitySuccessDestination(
        private val navController: RbNavHostController,
        private val viewModel: UdsLoginActivityViewModel,
        private val isDarkModeState: State<Boolean>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override operator fun invoke(
            scope: AnimatedContentScope,
            entry: NavBackStackEntry
    ) {
        // Scope and entry are ignored, so route arguments never reach this screen and it works
        // only from the constructor-held controller and view model.
        ReactivationIdentitySuccess(navController, viewModel, isDarkMode(isDarkModeState))
    }
}
