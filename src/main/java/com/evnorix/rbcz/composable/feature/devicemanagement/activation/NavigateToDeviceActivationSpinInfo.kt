/*
 * Opens the device activation spin info screen when invoked, navigating the controller to that
 * route and adding it to the back stack.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class NavigateToDeviceActivationSpinInfo(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavigationScreen.DeviceActivationSpinInfo.route)
    }
}
