/*
 * Shows the term deposit detail destination by handing the stored navigation controller to the
 * detail screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.termdeposits.TermDepositDetailScreen

class UdsActivityScreenTermDepositContent(
    private val navController: RbNavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Unlike the insurance content, no dark-mode flag is passed here.
        TermDepositDetailScreen(
            navHostController = navController,
        )
    }

}
