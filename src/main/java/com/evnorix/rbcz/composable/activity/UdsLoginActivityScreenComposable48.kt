/*
 * Wraps the reactivation verification screen in a callable object that keeps the navigation
 * controller and dark-mode State it was built with and uses them on every call.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.reactivation.verification.ReactivationVerificationScreen

// Navigation destination content showing the reactivation verification screen.
internal class UdsLoginActivityScreenComposable48(private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The dark-mode flag comes from isDarkMode applied to the held State, not from the
        // back-stack entry.
        ReactivationVerificationScreen(navController, isDarkMode(isDarkModeDelegate))
    }
}
