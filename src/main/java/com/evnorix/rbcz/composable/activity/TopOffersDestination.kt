/*
 * Composes the top offers screen for a navigation entry, using the navigation controller held from
 * construction and a dark-mode argument derived from the held State.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.rbclub.RbClubTopOffersScreen

internal class TopOffersDestination(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        RbClubTopOffersScreen(
            navController = navController,
            isDarkMode = darkModeState.isDarkMode(),
        )
    }
}
