/*
 * Navigation destination that shows BankIdConsentScreen, wired the same way as the BankIdScreen
 * destination: nav controller plus a dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.bankid.BankIdConsentScreen

@Composable
private fun UdsActivityScreenLambda71(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    navController: RbNavHostController,
    isDarkModeState: State<Boolean>,
) {
    // The consent screen gets the theme as a Boolean from isDarkMode, so isDarkModeState itself is
    // never passed to it.
    BankIdConsentScreen(
        navController = navController,
        isDarkMode = isDarkMode(isDarkModeState),
    )
}
