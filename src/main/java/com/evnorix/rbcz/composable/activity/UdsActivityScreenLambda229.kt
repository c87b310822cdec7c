/*
 * Callable composable destination body that renders RbClubSettingsScreen with the navController
 * supplied at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.rbclub.RbClubSettingsScreen

internal class UdsActivityScreenLambda229(val navController: RbNavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Neither scope nor backStackEntry is read, so route arguments and transition state never
        // reach this screen.
        RbClubSettingsScreen(
            navController = navController
        )
    }
}
