/*
 * Shows the payment limit certification screen as one navigation destination, giving it the
 * navigation controller and a dark mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.paymentlimits.PaymentLimitCertificationScreen

internal class UdsActivityScreenContent291(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PaymentLimitCertificationScreen(navController, isDarkMode(isDarkModeDelegate))
    }
}
