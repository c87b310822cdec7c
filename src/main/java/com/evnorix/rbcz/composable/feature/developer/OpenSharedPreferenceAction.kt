/*
 * No-argument callback that navigates the given NavController to the developer shared-preference
 * route each time it is invoked.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.navigation.NavController

import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class OpenSharedPreferenceAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(NavigationScreen.DeveloperSharedPreference.route)
    }
}
