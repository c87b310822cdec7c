/*
 * Opens the ClientCenterIntro screen when invoked.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class OpenClientCenterIntro(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Passes the route string straight to NavHostController.navigate instead of using the
        // navigateTo helper.
        navController.navigate(NavigationScreen.ClientCenterIntro.route)
    }
}
