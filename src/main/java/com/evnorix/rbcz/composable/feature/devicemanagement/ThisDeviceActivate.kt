/*
 * Opens the activation detail for this device by staging its token in a shared screen-data object,
 * then navigating to that route.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class ThisDeviceActivate(
    private val currentMobileToken: MobileTokenModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val deviceActivationScreenData = DeviceActivationScreenData
        // Both fields receive the same token, and they must be set before navigate runs.
        deviceActivationScreenData.activatedToken = currentMobileToken
        deviceActivationScreenData.pendingToken = currentMobileToken
        navController.navigate(NavigationScreen.DeviceActivationDetail.route)
    }
}
