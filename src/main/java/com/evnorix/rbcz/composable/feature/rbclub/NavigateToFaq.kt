/*
 * Navigates the held controller to the club FAQ route when invoked, usable as a plain click
 * callback.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

class NavigateToFaq(
    val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            NavigationScreen.RbClubFaq.route
        )
    }
}
