/*
 * Serves as a click handler for an alert: it puts the alert into the shared InformMeScreenData
 * instance, then navigates to the InformMeCancel screen.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Alert

internal class InformMeCancelAction(
    private val alert: Alert,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        // Set before the navigation call, so the shared holder already has this alert when
        // navigation to the cancel screen starts.
        InformMeScreenData.instance.alert = this.alert
        navController.navigateTo(NavigationScreen.InformMeCancel)
    }
}
