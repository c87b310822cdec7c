/*
 * Adapts the card-detail screen to a navigation destination: the controller and dark-mode state
 * are fixed at construction and handed on each time it is invoked.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.CardDetailScreen

class UdsActivityCardDetailDestination(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Passes the State holder rather than its current value, so reading the dark-mode flag is
        // left to the screen.
        CardDetailScreen(
            navController = navController,
            isDarkModeState = isDarkModeState,
        )
    }
}
