/*
 * Adapts the standing-order routedScreen composable into a navigation destination body that only
 * forwards its held controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.standingorder.routedScreen

internal class UdsActivityScreenLambda144(
    private val navController: RbNavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Scope and back-stack entry are ignored, so no route arguments reach this screen.
        routedScreen(navController)
    }
}
