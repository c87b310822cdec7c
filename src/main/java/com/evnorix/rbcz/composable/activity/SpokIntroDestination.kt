package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokIntroScreen

/**
 * Intro to Open Savings Goal destination
 *
 * @param navController the navigation controller
 * @param isDarkModeState the State of theme mode
 */
internal class SpokIntroDestination(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Neither parameter is used, so the intro screen gets no route arguments from its back stack
     * entry, only the controller and theme flag.
     */
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        SpokIntroScreen(
            navController,
            isDarkMode(isDarkModeState)
        )
    }
}
