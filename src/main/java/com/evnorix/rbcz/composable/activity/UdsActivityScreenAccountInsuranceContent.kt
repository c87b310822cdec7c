/*
 * Shows the account insurance certification destination. Each instance holds a navigation
 * controller and a dark-mode State, and each invocation turns that State into a flag and passes
 * both into the certification screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.insurance.AccountInsuranceCertificationScreen

class UdsActivityScreenAccountInsuranceContent(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The flag is derived from the delegate on each invocation rather than stored at
        // construction, so every recomposition passes the value current at that time.
        val isDarkModeValue = isDarkMode(isDarkModeDelegate)
        AccountInsuranceCertificationScreen(
            navController = navController,
            isDarkMode = isDarkModeValue,
        )
    }

}
