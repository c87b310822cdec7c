/*
 * Navigates to the exchange form certification route behind a shared boolean guard, so calls do
 * nothing while the flag stays true.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class NavigateToCertificationAction(
    private val navController: NavHostController,
    private val navigating: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (!navigating.isNavigating()) {
            // Raised before navigating, so any later call is ignored until the flag is reset.
            navigating.setNavigating(true)
            navController.navigate(NavigationScreen.RbExchangeFormCertification.route)
        }
    }

}

internal fun MutableState<Boolean>.isNavigating(): Boolean = value

internal fun MutableState<Boolean>.setNavigating(navigating: Boolean) {
    value = navigating
}
