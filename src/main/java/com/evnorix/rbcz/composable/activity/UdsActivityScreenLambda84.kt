/*
 * Holds a navigation controller and, when invoked as a composable destination body, renders the
 * inform-me edit screen with it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.informme.InformMeEditScreen

internal class UdsActivityScreenLambda84(private val navController: RbNavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The screen receives only the stored controller, which every invocation reuses.
        InformMeEditScreen(navController = navController)
    }
}
