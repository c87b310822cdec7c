/*
 * Invoking it sends the NavHostController to NavigationScreen.SettingsZek through navigateTo; the
 * controller is the only state it keeps.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

internal class OpenZekAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navigateTo(navController, NavigationScreen.SettingsZek)
    }

}
