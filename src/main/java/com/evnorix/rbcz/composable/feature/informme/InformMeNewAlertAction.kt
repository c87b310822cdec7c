/*
 * Opens InformMeEdit with no alert stored in InformMeScreenData.instance.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateAndClearTo

class InformMeNewAlertAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // This clears any alert left by an earlier action before the shared edit screen opens.
        InformMeScreenData.instance.alert = null
        navController.navigateAndClearTo(NavigationScreen.InformMeEdit)
    }
}
