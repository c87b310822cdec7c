/*
 * Adapts the card-block screen to a navigation destination: the controller is fixed at
 * construction, and each invocation renders CardBlockScreen with that same controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.CardBlockScreen

class UdsActivityCardBlockDestination(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        CardBlockScreen(navHostController = navController)
    }
}
