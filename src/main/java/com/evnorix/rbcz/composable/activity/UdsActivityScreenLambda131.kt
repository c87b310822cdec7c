/*
 * Composable wrapper whose invoke renders AccountTransactionHoldsScreen with the nav controller
 * captured at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.history.AccountTransactionHoldsScreen

internal class UdsActivityScreenLambda131(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // Scope and entry go unused here; only the controller is passed on.
        AccountTransactionHoldsScreen(
            navController,
        )
    }
}
