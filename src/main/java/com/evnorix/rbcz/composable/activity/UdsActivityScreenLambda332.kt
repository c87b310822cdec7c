/*
 * Renders SavingsGoalNewCertificationScreen as a navigation destination body, passing the captured
 * controller and a dark-mode flag derived from a held State.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalNewCertificationScreen

internal class UdsActivityScreenLambda332(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    /**
     * Because a State is held rather than a Boolean, isDarkMode computes the flag on each
     * invocation instead of once at construction; both arguments go unused.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The screen's third parameter is left at its default value.
        SavingsGoalNewCertificationScreen(
            controller = navController,
            isDarkMode = isDarkMode(isDarkModeDelegate)
        )
    }
}
