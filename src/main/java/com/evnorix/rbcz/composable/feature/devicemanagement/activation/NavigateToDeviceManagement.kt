/*
 * Returns to the device management screen when invoked by popping the back stack to that route,
 * rather than navigating to a new entry.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popBackStackTo

private class NavigateToDeviceManagement(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStackTo(NavigationScreen.DeviceManagement.route)
    }
}
