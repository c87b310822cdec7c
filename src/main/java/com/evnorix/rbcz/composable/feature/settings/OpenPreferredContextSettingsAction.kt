/*
 * Each invoke calls navigate on the PreferredContextSettings route string directly, without going
 * through the navigateTo helper.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class OpenPreferredContextSettingsAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(NavigationScreen.PreferredContextSettings.route)
    }

}
