/*
 * Wraps the standing order list screen as a navigation destination body, handing it the controller
 * given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.payment.standingorder.StandingOrderListScreen

internal class StandingOrderListNavContent(
    private val navController: RbNavHostController
) {
    /**
     * The screen gets only the controller; the animation scope and back stack entry are not passed
     * on.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        StandingOrderListScreen(navController)
}
