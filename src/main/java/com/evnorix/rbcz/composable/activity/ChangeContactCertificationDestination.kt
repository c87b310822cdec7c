/*
 * Shows the change-contact certification screen as a navigation destination, giving it the shared
 * navigation controller and a dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.clientcontacts.changeContactCertificationScreen

internal class ChangeContactCertificationDestination(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The screen receives only the controller and theme flag, and the flag is worked out again
        // on every invocation.
        changeContactCertificationScreen(
            navController = navController,
            isDarkMode = isDarkModeDelegate.isDarkMode()
        )
    }
}
