/*
 * Wraps navigation to the payment limit screen as a plain () -> Unit callback.
 */
package com.evnorix.rbcz.composable.feature.payment.base.components

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

import com.evnorix.rbcz.composable.utils.NavigationScreen

class PaymentLimitExceededNavigation (
        private val navController: NavHostController,
        private val limitChangedReturnRoute : String) : Function0<Unit>, Function<Unit> {
    override fun invoke() {
        // Pops entries above limitChangedReturnRoute but keeps that route itself, so leaving the
        // limit screen returns there; saveState false discards the popped state.
        navController.navigate(
                route = NavigationScreen.PaymentLimit.route,
                navOptions = NavOptions.Builder().setPopUpTo(
                        route = limitChangedReturnRoute,
                        inclusive = false, saveState = false
                ).build()
        )
    }
}
