package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.transfer.SavingsGoalTransferCertificationScreen

/**
 * Savings Goal certification transfer destination
 *
 * @param navController the navigation controller
 * @param isDarkModeState the State of theme mode
 */
internal class SavingsGoalTransferCertificationDestination(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Both the animation scope and the back stack entry go unused, so this screen reads no route
     * arguments; only the controller and the theme flag reach it.
     */
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        // The third parameter of the screen is left at its default value
        SavingsGoalTransferCertificationScreen(
            navController,
            isDarkMode(isDarkModeState)
        )
    }
}
