/*
 * Navigation action that sends the NavHostController to the client center intro route, without
 * reading or changing any other state.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class NavigateToClientCenterIntro(
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(NavigationScreen.ClientCenterIntro.route)
    }
}
