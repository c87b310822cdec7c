/*
 * Renders the PayMe QR screen for one navigation destination, handing it the stored navigation
 * controller and the current dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.payme.PayMeQrScreen

class UdsActivityScreenLambda48(
    val navController: RbNavHostController,
    val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading value inside the composable subscribes it to the State, so a dark-mode change
        // recomposes the QR screen with the new flag.
        val isDark = isDarkModeDelegate.value
            PayMeQrScreen(navController, isDark)
        }
}
