/*
 * Starts the application wizard from the account screen. It first fills the shared
 * ApplicationStepScreenData and then navigates to the wizard's main step route.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen

class ApplicationStepNavigationAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // This runs before navigate, so the wizard data is already set when the route opens.
        ApplicationStepScreenData.populate(14L, null, null, null, null)
        navController.navigate(NavigationScreen.ApplicationStepMain.route)
    }
}
