/*
 * Stores the given alert in InformMeScreenData.instance, then opens InformMeEdit.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateAndClearTo
import com.evnorix.rbcz.data.mch.model.Alert

class EditAlertAction(
    private val alert: Alert,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // A non-null alert is the only difference from InformMeNewAlertAction, which opens the
        // same screen.
        InformMeScreenData.instance.alert = alert
        navController.navigateAndClearTo(NavigationScreen.InformMeEdit)
    }
}
