/*
 * Wraps LoanBalanceConfirmationScreen as a navigation destination that renders it with the held
 * navigation controller and a dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.loan.LoanBalanceConfirmationScreen

class LoanBalanceConfirmationDestination(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry
    ) {
        LoanBalanceConfirmationScreen(navController = navController, isDarkMode = isDarkMode(isDarkModeState))
    }
}
