/*
 * Renders the all-offers destination through an AnimatedContentScope invoke operator, passing the
 * navigation controller and the current dark-mode flag to AllOffersScreen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.alloffers.AllOffersScreen

internal class AllOffersNavContent(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Reading the State's value during composition subscribes this call, so a dark-mode change
        // recomposes the screen.
        AllOffersScreen(
            navController = navController,
            isDarkMode = isDarkModeState.value
        )

    }
}
