/*
 * Acts as composable content for a navigation destination: each invoke ignores the animation scope
 * and back-stack entry and draws the credit card repayment certification screen from the stored
 * controller, view model and dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.creditcard.CreditCardRepaymentCertificationScreen

internal class UdsActivityScreenLambda45(
    private val navController: RbNavHostController,
    private val viewModel: UdsActivityViewModel,
    private val isDarkModeState: State<Boolean>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Passing the State, not its value, lets the screen read dark mode itself and recompose
        // when it changes.
        CreditCardRepaymentCertificationScreen(
            navController = navController,
            serviceEntryPoint = viewModel,
            isDarkModeState = isDarkModeState,
        )
    }
}
