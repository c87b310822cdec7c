/*
 * Renders PayMeSplitAmountQrScreen as a navigation destination's content, passing along the stored
 * navigation controller and dark-mode state; the animation scope and back-stack entry given to
 * invoke are ignored.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.payme.PayMeSplitAmountQrScreen

/**
 * Obsah navigačného cieľa, ktorý vykreslí PayMeSplitAmountQrScreen.
 */
internal class UdsActivityScreenLambda50(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The State object itself is passed, not its current value.
        PayMeSplitAmountQrScreen(
            navController = navController,
            isDarkModeState = isDarkModeState
        )
    }
}
