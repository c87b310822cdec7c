/*
 * On invoke, sends the given NavHostController to NavigationScreen.BiometrySettings through the
 * navigateTo helper, not through a direct navigate call.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

internal class OpenBiometrySettingsAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navigateTo(navController, NavigationScreen.BiometrySettings)
    }

}
