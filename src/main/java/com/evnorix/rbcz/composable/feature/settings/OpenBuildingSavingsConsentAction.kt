/*
 * Navigates the held NavHostController to the building savings consent screen through the shared
 * navigateTo helper whenever this no-argument callback is invoked.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

internal class OpenBuildingSavingsConsentAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navigateTo(navController, NavigationScreen.BuildingSavingsConsent)
    }
}
