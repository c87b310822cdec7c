/*
 * Adapts the phone number registration verification screen to a callable composable, passing the
 * stored navigation controller and a dark-mode flag taken from the held Boolean state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.pnm.PhoneNumberRegistrationVerificationScreen

internal class UdsActivityVerificationContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The flag is obtained through isDarkMode() on each invocation; scope and entry go unused.
        PhoneNumberRegistrationVerificationScreen(
            navController = navController,
            isDarkMode = isDarkModeState.isDarkMode()
        )
    }
}
