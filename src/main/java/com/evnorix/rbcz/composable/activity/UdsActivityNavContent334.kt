/*
 * Renders the savings goal transfer screen for a navigation destination, passing only the held
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.goals.transfer.SavingsGoalTransferScreen

internal class UdsActivityNavContent334(
    val navController: RbNavHostController,
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SavingsGoalTransferScreen(navController);
    }
}
