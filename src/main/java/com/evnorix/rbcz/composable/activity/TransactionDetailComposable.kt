/*
 * Renders the transaction detail screen when the instance is invoked, passing along the navigation
 * controller supplied at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.history.TransactionDetailScreen

internal class TransactionDetailComposable(
    private val navController: RbNavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Only the controller is forwarded to the screen.
        TransactionDetailScreen(navController = navController)
    }
}
