/*
 * Connects a navigation destination to the return payment certification screen; the class keeps
 * the navigation controller and dark mode State it was given, and invoke turns that State into a
 * Boolean for the screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.returnpayment.ReturnPaymentCertificationScreen

/**
 * Route wrapping the return payment certification screen.
 */
internal class ReturnPaymentCertificationRoute(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Read during composition, so each recomposition hands the screen the current value.
        val isDarkMode = darkModeState.isDarkMode()

        ReturnPaymentCertificationScreen(
            navController = navController,
            isDarkMode = isDarkMode
        )
    }
}
