/*
 * Connects a navigation destination to the return payment already requested screen, passing it the
 * navigation controller held by the class and a dark mode flag taken from the held State.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.returnpayment.ReturnPaymentAlreadyRequestedScreen

/**
 * Route for the screen shown when a return payment has already been requested.
 */
internal class ReturnPaymentAlreadyRequestedRoute(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The flag is taken during composition rather than stored, so each recomposition passes
        // the screen the value as it stands then.
        val isDarkMode = darkModeState.isDarkMode()

        ReturnPaymentAlreadyRequestedScreen(
            navController = navController,
            isDarkMode = isDarkMode
        )
    }
}
