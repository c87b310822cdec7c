/*
 * Supplies a navigation destination's content by drawing the RB Club FAQ screen with a held
 * navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbclub.RbClubFaqScreen

// Navigation destination content that shows the RB Club FAQ screen.
internal class UdsActivityScreenLambda234(
    private val navController: RbNavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scope and entry go unused, so no route arguments reach the screen.
        RbClubFaqScreen(navController = navController)
    }
}
