/*
 * Wraps the certification screen in a callable object that passes it the stored navigation
 * controller and the current dark-mode flag each time a navigation destination composes it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.lop.LopCertificationScreen

/**
 * Helper composable for UDS Activity Screen
 * Encapsulates navigation graph lambda
 */
internal class UdsActivityScreenLambda197(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Reading value during composition subscribes this call to the State, so a change in the
        // flag recomposes the screen.
        LopCertificationScreen(navController, isDarkModeDelegate.value)
    }
}
