/*
 * Navigates the given NavHostController to the RbExchangeActivation route when invoked, so callers
 * can trigger it without holding the controller.
 */
package com.evnorix.rbcz.composable.feature.currentrates

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen

class NavigateToRbExchangeActivation(
    private val navController: NavHostController
) {

    operator fun invoke() {
        navController.navigate(NavigationScreen.RbExchangeActivation.route)
    }
}
