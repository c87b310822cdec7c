/*
 * Composable navigation destination that shows the transaction detail screen, passing only the
 * held navigation controller; the transition scope and back-stack entry it receives are not
 * forwarded.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rsts.RstsTransactionDetailScreen

internal class UdsActivityScreenLambda220(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val controller = this.navController
        RstsTransactionDetailScreen(controller)
    }
}
