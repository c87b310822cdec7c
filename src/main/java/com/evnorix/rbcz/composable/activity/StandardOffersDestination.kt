/*
 * Composes the standard offers screen for a navigation entry, using the navigation controller and
 * dark-mode State that the class holds from construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.rbclub.RbClubStandardOffersScreen

internal class StandardOffersDestination(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        RbClubStandardOffersScreen(
            navController = navController,
            isDarkModeState = darkModeState,
        )
    }
}
