/*
 * Navigates directly to the EdiDeviceManagement route. No shared screen data is prepared
 * beforehand.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

class EdiDeviceManagementAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavigationScreen.EdiDeviceManagement.route)
    }
}
