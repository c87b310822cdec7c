/*
 * Shows the payment-to-mobile screen as a navigation destination, giving it the shared navigation
 * controller and a dark-mode flag computed from the held state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.tomobile.PaymentToMobileScreen

internal class UdsActivityScreenNavContent56 (
    private val navController: RbNavHostController,
    private val darkMode: State<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The flag is computed anew on each composition of this destination.
        PaymentToMobileScreen(
            navController = navController,
            isDarkMode = isDarkMode(darkMode),
        )
    }
}
