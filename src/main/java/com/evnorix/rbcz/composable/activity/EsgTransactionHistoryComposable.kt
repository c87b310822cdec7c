/*
 * Wraps EsgTransactionHistoryScreen in a class with a destination-style invoke call, so a
 * navigation graph can render the transaction history screen with the stored controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.esg.EsgTransactionHistoryScreen

/**
 * @property navController controller for [EsgTransactionHistoryScreen].
 */
internal class EsgTransactionHistoryComposable(
    private val navController: RbNavHostController,
) {
    /**
     * The scope and entry parameters fit the destination signature; the screen receives just the
     * constructor's controller.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) =
        EsgTransactionHistoryScreen(
            navController = navController,
        )
}
