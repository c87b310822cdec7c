/*
 * Wraps the reactivation verification intro screen as a navigation destination, passing it the
 * stored controller and dark-mode state on each invoke.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.reactivation.verification.ReactivationVerificationIntroScreen

internal class ReactivationVerificationNavContent(private val navController: RbNavHostController, private val isDarkModeDelegate: State<Boolean>) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The State is passed rather than its current value, leaving the read to the screen.
        ReactivationVerificationIntroScreen(navController, isDarkModeDelegate)
    }
}
