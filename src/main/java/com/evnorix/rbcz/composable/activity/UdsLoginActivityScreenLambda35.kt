/*
 * Composable function object that draws the reactivation pre-intro screen for a navigation
 * destination.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.reactivation.ReactivationPreIntroScreen

/**
 * The controller is fixed at construction, so every invocation passes the same instance to the
 * screen.
 */
internal class UdsLoginActivityScreenLambda35(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibility: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        ReactivationPreIntroScreen(controller = navController)
    }
}
