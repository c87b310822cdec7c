/*
 * Each invoke navigates straight to the SpinChangeCurrentPin route string, without going through
 * the navigateTo helper.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class OpenSpinChangePinAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(NavigationScreen.SpinChangeCurrentPin.route)
    }

}
