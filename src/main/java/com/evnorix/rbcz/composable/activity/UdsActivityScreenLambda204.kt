/*
 * Callable composable that draws the account confirmation detail screen with a stored navigation
 * controller and the current dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.confirmations.AccountConfirmationDetailScreen

internal class UdsActivityScreenLambda204(private val navController: RbNavHostController,
                                          private val isDarkModeState: State<Boolean>) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Reading the state's value during composition subscribes this call to it, so toggling
        // dark mode recomposes the screen.
        AccountConfirmationDetailScreen(navController = navController, isDarkMode = isDarkModeState.value)
    }
}
