/*
 * Wraps the NavHostController as a no-argument callback that navigates to the EdiIntro route when
 * invoked.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class EdiIntroNavigation(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(NavigationScreen.EdiIntro.route)
    }
}
