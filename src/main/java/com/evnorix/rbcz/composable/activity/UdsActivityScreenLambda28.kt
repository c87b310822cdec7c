/*
 * Renders the domestic payment certification screen for a navigation destination, passing on the
 * nav controller, activity view model and dark-mode flag held by the class. The animation scope
 * and back-stack entry are not used.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentCertificationScreen

internal class UdsActivityScreenLambda28(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel,
    private val darkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentCertificationScreen(
            navController = navController,
            udsActivityViewModel = viewModel,
            isDarkMode = isDarkMode(darkModeState)
        )
    }
}
