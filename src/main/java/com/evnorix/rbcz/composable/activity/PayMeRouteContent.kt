/*
 * Supplies the body of the PayMe split-amount destination. It keeps the RbNavHostController given
 * at construction and forwards it to PayMeSplitAmountScreen whenever Content composes.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.payme.PayMeSplitAmountScreen

class PayMeRouteContent(private val navController: RbNavHostController) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        PayMeSplitAmountScreen(navController = navController)
    }
}
