/*
 * Wraps the reactivation verification consent screen in a callable object that holds the
 * navigation controller and dark-mode State it was constructed with and reuses them on each
 * invocation.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.reactivation.verification.ReactivationVerificationConsentScreen

// Navigation destination content showing the reactivation verification consent screen.
internal class UdsLoginActivityScreenComposable49(private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Only the controller and the flag that isDarkMode derives from the held State are passed
        // to the consent screen.
        ReactivationVerificationConsentScreen(navController, isDarkMode(isDarkModeDelegate))
    }
}
