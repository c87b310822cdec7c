/*
 * Navigation destination that shows BankIdScreen, handing it the shared nav controller and a
 * dark-mode flag taken from state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.bankid.BankIdScreen

@Composable
private fun UdsActivityScreenLambda70(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,     // unused, required by lambda signature
    navController: RbNavHostController,
    isDarkModeState: State<Boolean>,
) {
    // BankIdScreen receives a plain Boolean, turned from isDarkModeState by isDarkMode, rather
    // than the State object itself.
    BankIdScreen(
        navController = navController,
        isDarkMode = isDarkMode(isDarkModeState),
    )
}
