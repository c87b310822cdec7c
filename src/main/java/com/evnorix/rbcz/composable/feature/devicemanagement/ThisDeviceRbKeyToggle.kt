/*
 * Decides what toggling RB key on this device does: it either calls the disable callback or routes
 * to preferred-device certification.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class ThisDeviceRbKeyToggle(
    private val currentMobileToken: MobileTokenModel?,
    private val onRbKeyDisable: () -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // A preferred device gets disabled; any other device goes to certification first.
        if (currentMobileToken?.preferred == true) {
            onRbKeyDisable()
        } else {
            navController.navigate(NavigationScreen.PreferredDeviceCertification.route)
        }
    }
}
