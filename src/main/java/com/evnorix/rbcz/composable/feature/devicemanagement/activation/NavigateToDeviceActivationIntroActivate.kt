/*
 * A navigation callback for the device activation intro screen. Invoking it sends the held
 * NavHostController to NavigationScreen.DeviceActivationIntroActivate through the shared
 * navigateTo helper.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

internal class NavigateToDeviceActivationIntroActivate(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navigateTo(navController, NavigationScreen.DeviceActivationIntroActivate)
    }
}
