/*
 * Binds a listed token, the current token and the nav controller into a no-argument action that
 * calls the shared activation-detail navigation helper.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel

internal class OtherDevicesNavigateFirst(
    private val mobileToken: MobileTokenModel,
    private val currentMobileToken: MobileTokenModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navigateToDeviceActivationDetail(mobileToken, currentMobileToken, navController)
    }
}
