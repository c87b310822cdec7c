/*
 * Wraps a screen as a navigation destination's composable content, passing the back stack entry's
 * arguments on to it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.portfolio.InstrumentDetailScreen

internal class InstrumentDetailComposable(private val navController: RbNavHostController) :
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry,
    ) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // NavBackStackEntry.arguments is a nullable Bundle, so the screen must also accept null
        // when the entry carries no arguments.
        InstrumentDetailScreen(navController, entry.arguments)
    }
}
