/*
 * Renders the blocked screen for one navigation destination, using a stored navigation controller,
 * login view model and dark-mode State.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.pin.BlockedScreen

internal class UdsLoginActivityScreenLambda41(
    private val navController: RbNavHostController,
    private val viewModel: UdsLoginActivityViewModel,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    fun invoke(animatedVisible: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The back stack entry's arguments Bundle is passed on as-is and can be null when the
        // destination has none.
        BlockedScreen(navController, backStackEntry.arguments, viewModel, isDarkMode(isDarkModeDelegate))
    }
}
