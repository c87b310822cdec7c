/*
 * Navigates to the mobility intro screen by passing its route string straight to
 * NavHostController.navigate rather than the navigateTo helper.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class OpenMobilityIntroAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.navigate(NavigationScreen.MobilityIntro.route)
    }
}
