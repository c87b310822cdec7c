/*
 * Navigates the held NavHostController to the dark mode settings screen via navigateTo, passing
 * the SettingsDarkMode instance as the destination.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

internal class OpenDarkModeSettingsAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navigateTo(navController, NavigationScreen.SettingsDarkMode.instance)
    }
}
