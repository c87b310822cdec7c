/*
 * Same binding as the First variant: it captures both tokens and the controller, and on invoke
 * passes them unchanged to the activation-detail navigation helper.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel

internal class OtherDevicesNavigateSecond(
    private val mobileToken: MobileTokenModel,
    private val currentMobileToken: MobileTokenModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navigateToDeviceActivationDetail(mobileToken, currentMobileToken, navController)
    }
}
