/*
 * Wraps the loan instalment screen as an invokable composable whose parameters match a
 * navigation-compose destination content lambda.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.loan.LoanManagementInstalmentScreen

class LoanInstalmentContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Passes the held State object itself rather than its current value, so reading the
        // dark-mode flag is left to the screen.
        LoanManagementInstalmentScreen(
            navController,
            isDarkModeState
        )
    }
}
