/*
 * Renders the savings goal edit certification screen for a navigation destination, passing the
 * held controller and a dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalEditCertificationScreen

internal class UdsActivityNavContent333(
    val navController: RbNavHostController,
    val darkMode: State<Boolean>,
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SavingsGoalEditCertificationScreen(navController, isDarkMode(darkMode));
    }
}
