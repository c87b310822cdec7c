/*
 * Renders InAppVerificationCertificationScreen as a navigation destination body, handing it the
 * controller and the dark mode State object given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.inappverification.InAppVerificationCertificationScreen

internal class UdsActivityScreenNavContent288(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    /**
     * The State object, not its value, is passed on; scope and entry stay unused.
     */
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The screen reads the state on each of its compositions.
        InAppVerificationCertificationScreen(navController, isDarkModeDelegate)
    }
}
