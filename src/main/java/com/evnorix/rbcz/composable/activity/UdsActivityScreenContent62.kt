/*
 * Adapts the deferred payment certification screen to a callable destination object, forwarding
 * its three constructor values.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.deferred.deferredPaymentCertificationScreen

// Navigation destination content showing the deferred payment certification.
internal class UdsActivityScreenContent62(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel,
    private val isDarkModeDelegate: State<Boolean>
) {

    /**
     * Neither the animation scope nor the back stack entry is used here.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The view model serves as the screen's service entry point, and the State object itself
        // is passed rather than its current value, leaving reads of dark mode to the screen.
        deferredPaymentCertificationScreen(
            navController = navController,
            serviceEntryPoint = viewModel,
            isDarkModeState = isDarkModeDelegate
        )
    }
}
