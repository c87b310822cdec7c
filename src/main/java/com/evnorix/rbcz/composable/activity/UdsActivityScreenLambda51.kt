/*
 * Renders RbExchangeFormScreen as a navigation destination's content, handing it the navigation
 * controller supplied at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeFormScreen

/**
 * Obsah navigačného cieľa, ktorý vykreslí RbExchangeFormScreen.
 */
internal class UdsActivityScreenLambda51(
    private val navController: RbNavHostController
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Neither the animation scope nor the back-stack entry is forwarded, so route arguments
        // held in the entry never reach this screen.
        RbExchangeFormScreen(
            navController = navController
        )
    }
}
