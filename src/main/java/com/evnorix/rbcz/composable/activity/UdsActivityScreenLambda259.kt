/*
 * Composable route body that draws the mobility intro screen with the navigation controller and
 * dark-mode state; scope and entry go unused.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.mobility.MobilityIntroScreen

internal class UdsActivityScreenLambda259(private val navController: RbNavHostController, private val isDarkModeDelegate: State<Boolean>) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The State object itself is passed, not unwrapped, so the callee decides when to read the
        // dark-mode value.
        MobilityIntroScreen(navController, isDarkModeDelegate)
    }
}
