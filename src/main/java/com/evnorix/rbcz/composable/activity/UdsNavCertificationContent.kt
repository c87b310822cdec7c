/*
 * Shows the phone number registration certification screen as a navigation destination, giving it
 * the navigation controller and the current dark-mode flag taken from the state passed in.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.pnm.PhoneNumberRegistrationCertificationScreen

@Composable
internal fun UdsNavCertificationContent(
    navController: RbNavHostController,
    scope: AnimatedContentScope,
    currentBackStackEntry: NavBackStackEntry,
    darkModeState: State<Boolean>
) {
    // Reading the value here makes this composable recompose when the state changes, so the screen
    // always gets the current flag.
    val darkMode = darkModeState.value
    PhoneNumberRegistrationCertificationScreen(
        navController = navController,
        isDarkMode = darkMode
    )
}
