/*
 * Adapts the exchange-form certification screen into a navigation destination: the controller,
 * view model and dark-mode state are fixed at construction, and each composable invocation renders
 * the screen with them.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeFormCertificationScreen

internal class CertificationScreenDestination(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel,
    private val darkModeState: State<Boolean>,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading darkModeState.value here, inside composition, subscribes this call to the state,
        // so the screen recomposes with the new theme when it changes.
        RbExchangeFormCertificationScreen(
            navController = navController,
            udsActivityViewModel = viewModel,
            isDarkMode = darkModeState.value,
        )
    }
}
