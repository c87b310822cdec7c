/*
 * Shows the card transaction holds screen as a navigation destination, using the nav controller
 * given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.transaction.CardTransactionHoldsScreen

internal class UdsActivityScreenLambda174(private val navController: RbNavHostController) {
    /**
     * Its parameters match a navigation-compose destination's content lambda: an
     * AnimatedContentScope and the NavBackStackEntry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CardTransactionHoldsScreen(
            navController = navController
        )
    }
}
