/*
 * Wraps the exchange activation screen in a callable object that passes it the navigation
 * controller given at construction whenever a navigation destination composes it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.rbexchange.RbExchangeActivationScreen

/**
 * Helper composable for UDS Activity Screen
 * Encapsulates navigation graph lambda
 */
internal class UdsActivityScreenLambda198(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Only the controller is forwarded here; this screen gets no theme flag.
        RbExchangeActivationScreen(navController)
    }
}
