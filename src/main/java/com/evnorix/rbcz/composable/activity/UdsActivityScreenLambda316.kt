/*
 * Displays NewWithdrawalCertificationScreen for a navigation destination, giving it the held
 * navigation controller and a dark-mode flag taken from the held State.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.NewWithdrawalCertificationScreen

internal class UdsActivityScreenLambda316(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    operator fun invoke(
        AnimatedContent: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // No store owner is provided here, so view models inside use whatever owner the
        // surrounding composition already supplies.
        NewWithdrawalCertificationScreen(
            navController,
            isDarkMode(isDarkModeDelegate)
        )
    }
}
