/*
 * Wraps navigation to NavigationScreen.SettingsBankId in a plain () -> Unit, usable wherever that
 * function type is accepted.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

class ProfileMenuSettingsBankIdAction(private val navController: NavHostController) : () -> Unit {

    /**
     * Each call passes SettingsBankId to the navigateTo extension on the held controller.
     */
    override fun invoke() {
        navController.navigateTo(NavigationScreen.SettingsBankId)
    }
}
