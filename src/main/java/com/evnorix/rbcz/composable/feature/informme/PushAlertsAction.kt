/*
 * Chooses the push-notification screen from the activation flag: the deactivate screen when push
 * is active, the activate screen otherwise.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateAndClearTo

class PushAlertsAction(
    private val navController: NavHostController,
    private val isPushActive: Boolean?
) : () -> Unit {
    override fun invoke() =
        navController.navigateAndClearTo(
            if (isPushActive == true)
                NavigationScreen.PushNotificationDeactivate
            else
                NavigationScreen.PushNotificationActivate
        )
}
