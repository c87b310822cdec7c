/*
 * When invoked, navigates to the developer crash log screen by passing that screen's
 * NavigationScreen route to the given controller.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.navigation.NavController

import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class OpenDeveloperLogCrashAction(
    private val navController: NavController,
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(NavigationScreen.DeveloperLogCrash.route)
    }
}
