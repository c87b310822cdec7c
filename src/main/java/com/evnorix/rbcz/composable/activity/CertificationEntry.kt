/*
 * Wraps the payment-to-mobile certification screen as a composable navigation destination whose
 * invocation ignores its animation scope and back-stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.tomobile.PaymentToMobileCertificationScreen

internal class CertificationEntry(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel,
    private val isDarkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Passes the dark-mode State object rather than its value, and supplies the view model as
        // the screen's service entry point.
        PaymentToMobileCertificationScreen(
            navController = navController,
            serviceEntryPoint = viewModel,
            isDarkModeState = isDarkModeState
        )
    }
}
