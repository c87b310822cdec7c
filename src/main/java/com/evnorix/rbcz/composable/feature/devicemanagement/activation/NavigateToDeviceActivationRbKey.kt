/*
 * A callback object that, when invoked, sends the held NavHostController to
 * NavigationScreen.DeviceActivationRbKey using navigateTo. It can be passed wherever a no-argument
 * lambda is expected.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

internal class NavigateToDeviceActivationRbKey(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navigateTo(navController, NavigationScreen.DeviceActivationRbKey)
    }
}
