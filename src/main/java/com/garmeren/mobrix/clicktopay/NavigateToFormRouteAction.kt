/*
 * Wraps a NavController as a no-argument function that navigates to the route from getFormRoute().
 */
package com.garmeren.mobrix.clicktopay

import androidx.navigation.NavController

class NavigateToFormRouteAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        this.navController.navigate(
            route = getFormRoute()
        )

    }

}
