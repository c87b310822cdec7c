/*
 * Click handler that fills ApplicationStepScreenData and then opens the main application step
 * route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class DebitCardApplicationStepAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Passes the fixed value 9L and null for the other four arguments; this has to run before
        // navigate.
        ApplicationStepScreenData.populate(9L, null, null, null, null)
        navController.navigate(NavigationScreen.ApplicationStepMain.route)
    }
}
