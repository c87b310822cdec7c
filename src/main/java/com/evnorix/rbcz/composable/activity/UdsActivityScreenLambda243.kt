/*
 * Supplies one navigation destination's content: invoking it renders
 * TransactionStatisticsHistoryScreen, passing along the navController it was built with.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.pfm.TransactionStatisticsHistoryScreen

/** Navigation destination content that shows the transaction statistics history screen. */
private class UdsActivityScreenLambda243(private val navController: RbNavHostController) {
    /**
     * The animation scope and back stack entry are unused, so no route arguments reach the screen.
     */
    @Composable
    operator fun invoke(
        uds: AnimatedContentScope,
        it: NavBackStackEntry,
    ) = TransactionStatisticsHistoryScreen(navController)
}
