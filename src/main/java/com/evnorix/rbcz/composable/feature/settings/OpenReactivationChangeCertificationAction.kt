/*
 * Copies the reactivationEnabled flag it was built with into the ReactivationChangeScreenData
 * object, then navigates to the reactivation change certification route.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.reactivation.settings.ReactivationChangeScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class OpenReactivationChangeCertificationAction(
    private val reactivationEnabled: Boolean,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        val instance = ReactivationChangeScreenData
        // Written before navigate runs, so the shared object already holds this action's value
        // when the route changes.
        instance.reactivationEnabled = reactivationEnabled
        navController.navigate(
            NavigationScreen.ReactivationChangeCertificationScreen
                .route
        )
    }

}
